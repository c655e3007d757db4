/*
 * Displays the state of a protected request and the actions open in each state. The view observes
 * protectedResultLiveData, and every resume calls refreshStatus so a returning user sees a fresh
 * status through that observer. Waiting statuses show the footer section. A rejected status shows
 * the header and a details button that opens the rejected-reasons screen, and any other status
 * hides everything. A separate bypass button opens a non-cancelable confirmation dialog whose
 * confirm action navigates via navigateDismiss.
 */
package digital.neobank.features.profile.pin.forget

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.TwoLineButtonBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileForgetPinTransactionStateFragment
    : BaseFragment<ProfileViewModel, TwoLineButtonBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun inflateBinding(): TwoLineButtonBinding = TwoLineButtonBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, not just the first. The result reaches the UI
        // only through the observer set up in onViewCreated.
        viewModel.refreshStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.stateToolbarTitle), Gravity.RIGHT, R.color.stateToolbar)

        viewModel.protectedResultLiveData.observe(viewLifecycleOwner) {
            updateStatusUi(it)
        }

        binding.btnForgetTransactionByPass.setOnDebouncedClickListener(
        ) {
            handleShowDialog()
        }
    }

    private fun updateStatusUi(it: CreateProtectedResultDto) {

        // The container is made visible first, so the waiting and rejected branches only toggle
        // the sections inside it; the else branch undoes this.
        binding.container.setVisible(true)
        when (it.statusType) {
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY,
            CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT -> {
                binding.headerSection.container.setVisible(false)
                binding.footerSection.container.setVisible(true)
                binding.btnShowDetails.setVisible(false)
            }
            CreateProtectedRequestStatus.REJECTED -> {
                binding.headerSection.container.setVisible(true)
                binding.footerSection.container.setVisible(false)
                binding.btnShowDetails.setVisible(true)

                // The listener is registered again on each rejected update, and from then on the
                // button opens the rejected-reasons screen.
                binding.btnShowDetails.setOnDebouncedClickListener(
                ) {
                    handleReviewComments()
                }
            }
            else -> {
                // Any other status hides the whole container until a later update shows it again.
                binding.container.setVisible(false)
            }
        }
    }

    // Navigation happens only when a result is loaded and it carries review comments; otherwise
    // the tap does nothing. Nothing is passed in the navigation call, since the next screen reads
    // the comments from the view model's protectedResultLiveData itself.
    private fun handleReviewComments() {
        val resource = viewModel.protectedResultLiveData.value
        when {
            resource != null -> {
                resource.reviewComments?.let { reviewComments ->
                    findNavController().navigate(R.id.action_navigation_profile_forget_tr_pin_rejectedReasons)
                }
            }
        }
    }

    private fun handleShowDialog() {
        // Filled in once the dialog is created; read by the button handlers
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val message = getString(R.string.dialogMessage)
        val title = getString(R.string.dialogTitle)
        val imageRes = R.drawable.ic_dialog
        val confirmText = getString(R.string.confirm)
        val cancelText = getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogStyle)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogMessage.text = message
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        // The current typeface family is kept and made bold, so the confirm action stands out next
        // to cancel.
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Both handlers read alertDialog, which is assigned near the end of this method. They can
        // only fire after show(), so the dialog is set by then.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener(
        ) {
            findNavController().navigate(R.id.navigateDismiss)
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener(
        ) {
            alertDialog!!.dismiss()
        }

        dialogBinding.txtOptionalDialogTitle.text = title
        // The dialog cannot be closed with back or an outside tap, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog.show()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
