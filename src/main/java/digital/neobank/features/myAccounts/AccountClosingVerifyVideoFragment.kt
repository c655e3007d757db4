/*
 * Lets the user pick a verification video for closing the account and submit it. Once
 * callbackVideoAddress emits a non-null value, it is shown as the description, and the pick and
 * edit buttons pass it to the face video picker under REQUEST_CLOSING_ACCOUNT_VIDEO_CODE. The
 * picker result arrives in onActivityResult, which stores the path in videoAddress. showVideo then
 * swaps the pick button for the edit button and enables submit. Submit sends the path through
 * updateAgentCallInquiryRequest, and callbackRequestSubmitted then opens a non-cancelable dialog
 * that leads to the bank account detail screen.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import digital.neobank.platform.BaseFragment
import androidx.core.content.ContextCompat
import digital.neobank.databinding.FragmentAccountClosingVerifyVideoBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import java.io.File
import androidx.transition.TransitionManager

class AccountClosingVerifyVideoFragment : BaseFragment<AccountClosingViewModel, FragmentAccountClosingVerifyVideoBinding>() {

    override fun inflateBinding(): FragmentAccountClosingVerifyVideoBinding = FragmentAccountClosingVerifyVideoBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun getLeftIconRes(): Int = 0L.toInt()

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Path returned by the picker. It is null until a successful result arrives, and the submit
     * listener does nothing while it is null.
     */
    var videoAddress: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_account_closing)
        setToolbar(title)

        // The pick and edit buttons get their listeners only after a non-null address arrives.
        // Each later emission replaces both listeners with ones that capture the newest address.
        viewModel.callbackVideoAddress.observe(viewLifecycleOwner) { address ->
            if (address != null) {
                binding.description.text = address
                binding.btnPickVerifyVideo.setOnDebouncedClickListener {
                    navigator.openFaceVideoPicker(
                        this@AccountClosingVerifyVideoFragment,
                        MyAccountsEntitiesKt.REQUEST_CLOSING_ACCOUNT_VIDEO_CODE,
                        resources.getString(R.string.str_user_video),
                        address ?: "", null, null, true, false, false, null
                    )
                }
                binding.btnEditUserVerifyVideo.setOnDebouncedClickListener {
                    navigator.openFaceVideoPicker(
                        this@AccountClosingVerifyVideoFragment,
                        MyAccountsEntitiesKt.REQUEST_CLOSING_ACCOUNT_VIDEO_CODE,
                        resources.getString(R.string.str_user_video),
                        address ?: "", null, null, true, false, false, null
                    )
                }
            }
        }
        // Every emitted value opens the dialog. A null value shows nothing, because
        // showRequestSubmittedDialog only acts on non-null input.
        viewModel.callbackRequestSubmitted.observe(viewLifecycleOwner) {
            showRequestSubmittedDialog(it)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Listeners are set up here; observers are set up in onViewCreated with the view lifecycle
     * as owner.
     */
    override fun onStart() {
        super.onStart()

        // Starting playback hides the play icon, and nothing in this class shows it again.
        binding.imgAccountClosingPlayVerifyVideo.setOnDebouncedClickListener {
            binding.videoPreview.start()
            binding.imgAccountClosingPlayVerifyVideo.visibility = View.GONE
        }

        // Submitting requires a picked video, which showVideo also signals by enabling this
        // button.
        binding.btnSubmitVerifyVideo.setOnDebouncedClickListener {
            videoAddress?.let {
                viewModel.updateAgentCallInquiryRequest(it)
            }
        }

        // A rotation of 0 marks the collapsed state. The tap turns the arrow over 500 ms and
        // expands the content, or reverses both. beginDelayedTransition is called before the
        // visibility change so the layout change is animated.
        binding.clPickVerifyVideoCorrectDescription.setOnDebouncedClickListener {
            if (binding.arrowIcon.rotation == 0f) {
                binding.arrowIcon.animate().rotation(180f).setDuration(500).start()
                TransitionManager.beginDelayedTransition(binding.correctDescriptionContent)
                binding.correctDescriptionContent.visibility = View.VISIBLE
            } else {
                binding.arrowIcon.animate().rotation(0f).setDuration(500).start()
                TransitionManager.beginDelayedTransition(binding.correctDescriptionContent)
                binding.correctDescriptionContent.visibility = View.GONE
            }
        }
    }

    /**
     * A null argument shows nothing. The dialog variable is declared before the builder so the
     * confirm listener can dismiss it once create assigns it.
     */
    private fun showRequestSubmittedDialog(
        it: Boolean?,
    ) {
        it?.let {
            var dialog: androidx.appcompat.app.AlertDialog? = null
            val ctx = requireActivity()
            val title = getString(R.string.str_close_account)
            val content =
                    getString(R.string.str_request_submitted) + "\n" + getString(R.string.str_inform_user_after_closing_account_request_submitted)
            val primaryBtn = getString(R.string.str_just_confirm)
            val secondaryBtn = getString(R.string.str_contactu_us_support)

            val builder = androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val bind = OptionalDialogBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(bind.root)
            bind.tvOptionalDialogTitle.text = title
            bind.btnOptionalDialogConfirm.setTypeface(bind.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            bind.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
            bind.imgOptionalDialog.setImageResource(R.drawable.ic_close_acount)
            bind.imgOptionalDialog.setVisible(true)
            bind.btnOptionalDialogCancel.setVisible(false)
            bind.btnOptionalDialogConfirm.text = primaryBtn
            bind.btnOptionalDialogCancel.text = secondaryBtn

            bind.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog?.dismiss()
                // Requires bankAccountDetail to hold a value with a non-null id; otherwise the !!
                // operators throw a NullPointerException. After opening the detail screen, the
                // current activity is finished.
                navigator.openBankAccountDetailBankFragment(viewModel.bankAccountDetail.value!!.id!!.toLong())
                activity?.apply {
                    finish()
                }
            }
            bind.btnOptionalDialogCancel.setOnDebouncedClickListener {
                val ctx = requireActivity()
                ctx.dialNumber(getString(R.string.str_support_phone_number))
            }
            bind.tvOptionalDialogDescription.text = content
            dialog = builder.create()
            // Back presses and taps outside do not dismiss the dialog, so the user can only leave
            // it through its buttons.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Results with any other request code, a result other than RESULT_OK, or no video path extra
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the video picker opened with request code 40
        if (requestCode == MyAccountsEntitiesKt.REQUEST_CLOSING_ACCOUNT_VIDEO_CODE && resultCode == Activity.RESULT_OK &&
                data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
            videoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            showVideo(videoAddress!!)
        }
    }

    /**
     * Reveals the preview and loads the file at the given path. It hides the pick button and hint,
     * shows the edit button, and enables submit. Picking again through edit calls this once more
     * with the new path.
     */
    private fun showVideo(address: String) {
        binding.clVerifyVideoPreview.visibility = View.VISIBLE
        // A playing preview is stopped before its source is replaced.
        if (binding.videoPreview.isPlaying)
            binding.videoPreview.stopPlayback()
        // Uri.fromFile turns the plain path into a file URI for the VideoView.
        binding.videoPreview.setVideoURI(Uri.fromFile(File(address)))
        binding.btnPickVerifyVideo.visibility = View.GONE
        binding.tvPickVerifyVideoHint.visibility = View.GONE
        binding.btnEditUserVerifyVideo.visibility = View.VISIBLE
        binding.btnSubmitVerifyVideo.setEnabledSelected(true)
    }

    /**
     * Preview playback is paused whenever the fragment pauses. The catch keeps an exception from
     * pause from propagating out of onPause.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding.videoPreview.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
