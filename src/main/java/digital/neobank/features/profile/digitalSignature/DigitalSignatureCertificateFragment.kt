/*
 * Shows the certificate details from the view model's last request and lets the user start a new
 * key generation. The action button opens a dialog whose confirm step calls requestRequestTypes.
 * The left toolbar icon opens a second dialog built the same way with a different message. When
 * lastRequestUserEvent emits, the fragment deletes the keystore key tied to the user's national
 * id, stores a sentence in the view model and moves to the enter-info screen. The right icon
 * navigates up.
 */
package digital.neobank.features.profile.digitalSignature

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.LottieScreenBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.dastinelib.AndroidKeyStoreManager
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DigitalSignatureCertificateFragment :
    BaseFragment<DigitalSignatureViewModel, LottieScreenBinding2>() {

    override fun getLeftIconRes(): Int = R.drawable.ic_toolbar_left
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    /**
     * Base handling runs first, then the confirm dialog opens. Its confirm button calls
     * requestRequestTypes exactly as the generate dialog does; only the message text differs.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        showConfirmDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.digital_signature_title), Gravity.RIGHT, R.color.toolbar_title)

        // The current value is read once and is not observed. If there is no value or no
        // certificate, the whole block is skipped and the rows keep their layout text. Later
        // changes do not refresh these rows.
        viewModel.lastRequestEvent().value?.certificate?.apply {
            binding.textRow4.text = this.validFrom
            binding.textRow6.text = this.validTo
            // Names, CA name and profile name come from the response itself, not from the
            // certificate, but they are only written when a certificate is present.
            binding.textRow8.text = viewModel.lastRequestEvent().value?.userFirstName
            binding.textRow12.text = viewModel.lastRequestEvent().value?.userLastName
            binding.textRow1.text = viewModel.lastRequestEvent().value?.caName
            binding.footerText2.text = viewModel.lastRequestEvent().value?.profileName
        }

        binding.actionButton.setOnDebouncedClickListener {
            openGenerateDialogAction()
        }
        // The observer is bound to viewLifecycleOwner, so navigation only runs while this view
        // exists. Each emission goes through generateAndNavigate.
        viewModel.lastRequestUserEvent().observe(viewLifecycleOwner) {
            navigateToSignatureInfoAction(it)
        }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun openGenerateDialogAction() {
        showGenerateDialog()
    }

    private fun navigateToSignatureInfoAction(it: GetLastRequestUserDigitalSignatureResponse) {
        generateAndNavigate(it)
    }

    /**
     * Builds a bottom-sheet-themed dialog that the user cannot cancel. Confirm asks the view model
     * for request types and then dismisses; cancel only dismisses.
     */
    private fun showGenerateDialog() {
        // Set once the dialog is created; both buttons dismiss it.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.digital_signature_dialog_title)
        val message = getString(R.string.certificate_dialog_message_generate)
        val icon = R.drawable.ic_optional_dialog
        val confirmText = getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.BottomSheetDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        // The check keeps the image hidden when icon is 0. Here icon is always a real resource, so
        // the image is always shown.
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.requestRequestTypes()
            // dialog is assigned before show(), so it is already set by the time a button can be
            // tapped. The !! would throw only if a click ran before that assignment.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = message
        // With cancelable off, back presses and outside taps do not close the dialog, so it can
        // only end through one of the two buttons.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun showConfirmDialog() {
        // Set once the dialog is created; both buttons dismiss it.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.digital_signature_dialog_title)
        val message = getString(R.string.certificate_dialog_message_back)
        val icon = R.drawable.ic_optional_dialog
        val confirmText = getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.BottomSheetDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.requestRequestTypes()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogDescription.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    override fun inflateBinding() =
        LottieScreenBinding2.inflate(layoutInflater)

    private fun generateAndNavigate(it: GetLastRequestUserDigitalSignatureResponse) {
        // The alias is the fixed prefix followed by the national id. For an id of 0012345678 the
        // id is simply appended to the prefix. If the id is null, the template appends the text
        // null. The key is deleted before navigating, so the next screen starts without an
        // existing key under that alias.
        AndroidKeyStoreManager().deleteKey("BankinoDigitalSignatureKey${viewModel.lastRequestEvent().value?.userNationalId}")
        // The view model's sentence is set from the my_love string resource before the navigation
        // call, so it is in place when the enter-info screen opens.
        viewModel.setSentence(getString(R.string.my_love))
        findNavController().navigate(DigitalSignatureEnterNavigationActions.getEnterInfoAction())
    }
}
