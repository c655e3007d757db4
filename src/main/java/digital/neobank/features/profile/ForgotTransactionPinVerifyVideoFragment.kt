/*
 * Lets the user pick a face video to recover a forgotten transaction PIN, and reports when it has
 * been sent. Data moves in a loop. The view model's videoAddress feeds bindVideoAddress, which
 * wires the pick and edit buttons to open the face video picker with a request code.
 * onActivityResult reads the chosen path from the returned intent and writes it back to the view
 * model, which updates the label and rebinds the buttons. A non-null value from
 * protectedVideoSentState shows a dialog that cannot be cancelled.
 */
package digital.neobank.features.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import digital.neobank.R
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.ForgotTransactionPinVerifyVideoBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.platform.BaseFragment

class ForgotTransactionPinVerifyVideoFragment :
    BaseFragment<ProfileViewModel, ForgotTransactionPinVerifyVideoBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_forgot_transaction_pin))
        initView()
    }

    private fun initView() {
        viewModel.protectedVideoSentState.observe(viewLifecycleOwner) { result -> handleSendVideoResult(result) }
        viewModel.videoAddress.observe(viewLifecycleOwner) { address -> handleVideoAddress(address) }
    }

    private fun handleSendVideoResult(result: Boolean?) {
        // Only null is skipped, so any delivered value, true or false, shows the dialog.
        result ?: return
        val ctx = requireActivity()
        val title =
            getString(R.string.str_send_video)
        val message =
            getString(R.string.str_video_sent_sucessfully) + "\n" + getString(R.string.str_inform_of_video_authentication)
        val positiveText = getString(R.string.confirm)
        val contactUsSupport = getString(R.string.str_contactu_us_support)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        // The dialog is declared before it is built so the confirm listener can refer to it. The
        // also call assigns it before show, so it is set by the time a click can happen.
        var dialog: AlertDialog? = null

        OptionalDialogBinding.inflate(LayoutInflater.from(ctx)).apply {
            builder.setView(root)
            tvOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
            imgOptionalDialog.setImageResource(R.drawable.ic_send_video)
            imgOptionalDialog.setVisible(true)
            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = positiveText
            btnOptionalDialogCancel.text = contactUsSupport
            // Closes the dialog, then runs the activity's back action so the user leaves this
            // screen once the video is sent.
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog?.hide()
                dialog?.dismiss()
                activity?.onBackPressed()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                requireActivity().dialNumber(getString(R.string.str_support_phone_number))
            }
            tvOptionalDialogMessage.text = message
            // Back presses and outside touches do not close the dialog, so the visible way out is
            // the confirm button, since cancel is hidden above.
            builder.setCancelable(false)
            builder.create().also { dialog = it }.show()
        }
    }

    private fun handleVideoAddress(address: String?) {
        bindVideoAddress(address)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one passed to the picker in bindVideoAddress, or picked
        // videos are dropped.
        if (requestCode == ProfileEntitiesKt.REQUEST_FORGET_TRANSACTION_PIN_VERIFY_VIDEO_CODE && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing extra leaves the view model alone. An extra that is
            // present but null is stored as an empty string.
            data?.let {
                if (it.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    val videoAddress = it.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                    viewModel.updateVideoAddress(videoAddress ?: "")
                }
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Swaps the pick button and hint for the video preview and edit button, and enables submit.
     */
    fun showSubmitState() {
        binding.cvVideoPreview.setVisibility(View.VISIBLE)
        binding.btnPickVideo.setVisibility(View.GONE)
        binding.tvPickHint.setVisibility(View.GONE)
        binding.btnEditVideo.setVisibility(View.VISIBLE)
        binding.btnSubmitVideo.setButtonEnabled(true)
    }

    override fun inflateBinding():
            ForgotTransactionPinVerifyVideoBinding = ForgotTransactionPinVerifyVideoBinding.inflate(
        layoutInflater
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Listeners are set on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.btnSubmitVideo.setOnDebouncedClickListener {

        }

        binding.infoBanner.setOnDebouncedClickListener {
            binding.infoBanner.setVisibility(View.GONE)
        }

        binding.clGuideHeader.setOnDebouncedClickListener {
            // The arrow's current rotation is the expand state: 0 means collapsed. It is read at
            // click time, so a click during the 500 ms animation, for example at 90°, counts as
            // expanded and collapses the guide.
            if (binding.ivGuideArrow.rotation == 0F) {
                binding.ivGuideArrow.animate().rotation(180F).setDuration(500).start()
                // The transition starts before the visibility change so that change is animated
                // rather than instant.
                TransitionManager.beginDelayedTransition(binding.guideContent)
                binding.guideContent.setVisibility(View.VISIBLE)
            } else {
                binding.ivGuideArrow.animate().rotation(0F).setDuration(500).start()
                TransitionManager.beginDelayedTransition(binding.guideContent)
                binding.guideContent.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Each new address from the view model rebinds both buttons, so the picker always receives the
     * latest path, or an empty string for null, as its starting value.
     */
    private fun bindVideoAddress(address: String?) {
        binding.tvVideoAddress.text = address
        binding.btnPickVideo.setOnDebouncedClickListener {
            navigator.openFaceVideoPicker(
                this, ProfileEntitiesKt.REQUEST_FORGET_TRANSACTION_PIN_VERIFY_VIDEO_CODE, resources.getString(R.string.str_user_video), address ?: "",
                null, null, true, false, false, null
            )
        }
        // The edit button opens the same picker with the same request code and arguments as the
        // pick button, so both results land in onActivityResult.
        binding.btnEditVideo.setOnDebouncedClickListener {
            navigator.openFaceVideoPicker(
                this, ProfileEntitiesKt.REQUEST_FORGET_TRANSACTION_PIN_VERIFY_VIDEO_CODE, resources.getString(R.string.str_user_video), address ?: "",
                null, null, true, false, false, null
            )
        }
    }

}
