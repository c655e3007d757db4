/*
 * Lets the user choose how to recover the transaction PIN: by the sign-in password or by a
 * protected request. The two radio buttons are kept mutually exclusive, and any selection enables
 * the submit button. On submit, the password option navigates straight on. The other option starts
 * viewModel.createProtectedRequest and then observes createProtectedResultLiveData, and
 * routeStatusResult handles the result. A waiting status shows a support dialog, REJECTED goes to
 * the review-comments handler, and any other status calls fetchPinStatus. The answer to that fetch
 * arrives on resetPinResultLiveData, and showStatusDialog turns it into a dialog, a navigation
 * carrying the request id, or the upload-video screen.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentResetTransactionPinTypeBinding
import digital.neobank.R
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.core.util.CreateProtectedResultDto

class ProfileChooseResetTransactionPinTypeFragment :
    BaseFragment<ProfileViewModel, FragmentResetTransactionPinTypeBinding>() {

    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var iconRes: Int = 0

    private val backIconRes: Int = R.drawable.ico_back

    override fun getLeftIconRes() = iconRes

    override fun getRightIconRes() = backIconRes

    /**
     * A null id is passed as an empty string, so the "id" argument is always present in the
     * bundle: id = null gives "id" -> "".
     */
    private fun navigateToActionWithId(createProtectedResultDto: CreateProtectedResultDto) {
        Navigation.findNavController(requireView()).navigate(
            R.id.action_profile_choose_reset_transaction_pin_type_to_reset_step1,
            bundleOf("id" to (createProtectedResultDto.id ?: ""))
        )
    }

    /**
     * Pops this chooser first, so going back from the upload-video screen skips past the chooser
     * to whatever was below it.
     */
    private fun navigateToUploadVideo() {
        Navigation.findNavController(requireView()).popBackStack()
        Navigation.findNavController(requireView()).navigate(R.id.profile_forgot_transaction_pin_upload_video_screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_retrieve_transaction_pin))

        // Checking one radio unchecks the other. That second listener then fires with isChecked
        // false and does nothing, so the two listeners never bounce back and forth.
        binding.loginPassRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitResetTransactionPinType.setButtonEnabled(true)
                binding.uploadVideoRadio.isChecked = false
            }
        }
        binding.uploadVideoRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmitResetTransactionPinType.setButtonEnabled(true)
                binding.loginPassRadio.isChecked = false
            }
        }
        // Tapping a whole row sets both radios directly. The radio listeners above still fire for
        // whichever one changes.
        binding.groupResetTransactionPinWithLoginPass.setOnDebouncedClickListener {
            binding.loginPassRadio.isChecked = true
            binding.uploadVideoRadio.isChecked = false
            binding.btnSubmitResetTransactionPinType.setButtonEnabled(true)
        }
        binding.groupResetTransactionPinWithUploadVideo.setOnDebouncedClickListener {
            binding.loginPassRadio.isChecked = false
            binding.uploadVideoRadio.isChecked = true
            binding.btnSubmitResetTransactionPinType.setButtonEnabled(true)
        }
        // If the password radio is not checked, the protected-request path is taken.
        binding.btnSubmitResetTransactionPinType.setOnDebouncedClickListener {
            if (binding.loginPassRadio.isChecked) {
                Navigation.findNavController(view)
                    .navigate(R.id.action_profile_choose_reset_transaction_pin_type_to_enter_sign_in_pass)
            } else {
                viewModel.createProtectedRequest()
                // Each tap replaces the observer on the same LiveData with the view lifecycle, so
                // only one observer routes each result, and a result held from before is skipped.
                observeStatus()
            }
        }
    }

    /**
     * removeObservers runs before the held value is read, so only the new observer exists when it
     * is registered. LiveData at once redelivers the held object to the new observer, and the
     * identity check (!==) drops it. Example: held result A is redelivered and skipped, and the
     * next posted result B is routed, even if B equals A field by field.
     */
    private fun observeStatus() {
        viewModel.createProtectedResultLiveData.removeObservers(viewLifecycleOwner)
        val heldResult = viewModel.createProtectedResultLiveData.value
        viewModel.createProtectedResultLiveData.observe(viewLifecycleOwner) {
            if (it !== heldResult) routeStatusResult(it)
        }
    }

    /**
     * Handles the status returned by the PIN-status fetch. Only WAIT_FOR_VERIFY, ACTION_EXECUTED
     * and UPLOAD_VIDEO have an effect here.
     */
    private fun showStatusDialog(createProtectedResultDto: CreateProtectedResultDto) {
        when (createProtectedResultDto.statusType) {
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY -> {
                // The variable is declared before the builder so the confirm listener can capture
                // it. It is filled in before show, so it is set by the time the button can be
                // tapped.
                var dialog: AlertDialog? = null
                val ctx = requireActivity()
                val title = getString(R.string.str_waiting_for_confirm)
                val description = getString(R.string.str_wait_for_verfity_transaction_pin_description)
                val confirmText = getString(R.string.confirm)
                val cancelText = getString(R.string.str_contactu_us_support)
                val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
                builder.setView(root.root)
                root.txtOptionalDialogTitle.text = title
                root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
                root.imgOptionalDialog.setVisible(true)
                // The cancel button is hidden, so its dial-support listener cannot be reached
                // while it stays hidden.
                root.btnOptionalDialogCancel.setVisible(false)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    requireActivity().dialNumber(getString(R.string.str_support_phone_number))
                }
                root.txtOptionalDialogMessage.text = description
                // Back presses and outside taps cannot close the dialog, so confirm is the only
                // way to dismiss it.
                builder.setCancelable(false)
                builder.create().also { dialog = it }.show()
            }
            CreateProtectedRequestStatus.ACTION_EXECUTED -> {
                navigateToActionWithId(createProtectedResultDto = createProtectedResultDto)
            }
            CreateProtectedRequestStatus.UPLOAD_VIDEO -> {
                navigateToUploadVideo()
            }
            else -> Unit
        }
    }

    /**
     * Builds a non-cancelable dialog with the same title, text and hidden support button as the
     * WAIT_FOR_VERIFY case above. It is used when the created request is still awaiting a
     * decision.
     */
    private fun showSupportContactDialog() {
        var dialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_waiting_for_confirm)
        val description = getString(R.string.str_wait_for_verfity_transaction_pin_description)
        val confirmText = getString(R.string.confirm)
        val cancelText = getString(R.string.str_contactu_us_support)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.setVisible(true)
        root.btnOptionalDialogCancel.setVisible(false)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.setOnDebouncedClickListener {
            requireActivity().dialNumber(getString(R.string.str_support_phone_number))
        }
        root.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        builder.create().also { dialog = it }.show()
    }

    /**
     * WAIT_FOR_VERIFY and WAIT_FOR_ASSESSMENT show the dialog, and REJECTED passes on the review
     * comments. Every other status, including ACTION_EXECUTED and UPLOAD_VIDEO, triggers a status
     * fetch, and that fetch's answer decides the next screen.
     */
    private fun routeStatusResult(createProtectedResultDto: CreateProtectedResultDto) {
        when (createProtectedResultDto.statusType) {
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
            CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT -> showSupportContactDialog()
            CreateProtectedRequestStatus.REJECTED -> onReviewCommentsReceived(createProtectedResultDto.reviewComments)
            else -> fetchRequestStatus()
        }
    }

    private fun onReviewCommentsReceived(reviewComments: List<String>?) {
        // Review comments are not displayed on this screen.
    }

    private fun fetchRequestStatus() {
        viewModel.fetchPinStatus()
        // Observed after the fetch is started; the fetch answers later, so the observer replaces
        // any earlier one and skips the status held from before.
        viewModel.resetPinResultLiveData.removeObservers(viewLifecycleOwner)
        val heldStatus = viewModel.resetPinResultLiveData.value
        viewModel.resetPinResultLiveData.observe(viewLifecycleOwner) {
            if (it !== heldStatus) showStatusDialog(it)
        }
    }

    /**
     * The right icon is the back arrow, so tapping it maps to the activity's back press. If the
     * fragment is detached, activity is null and nothing happens.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentResetTransactionPinTypeBinding {
        return FragmentResetTransactionPinTypeBinding.inflate(layoutInflater)
    }
}
