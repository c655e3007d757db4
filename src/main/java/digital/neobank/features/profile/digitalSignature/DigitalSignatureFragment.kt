/*
 * Shows the status of the user's latest digital signature request and routes to the screen that
 * fits that status. On each resume, and on each emission of the host activity's live event, it
 * asks the view model to reload the last request. A loaded response is turned by
 * DigitalSignatureVerifier.resolveStatus into a message, colour and icon, and the status group's
 * click then navigates by status, or opens a confirm dialog for REMOVED. A newRequestEvent
 * emission shows a SERVER_ERROR status with the group hidden. A lastRequestUserEvent emission
 * deletes the stored signing key, sets a sentence in the view model and opens the request screen.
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
import digital.neobank.databinding.OptionalDialogBinding as DialogOptionalBinding
import digital.neobank.databinding.FragmentDigitalSignatureBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnClickListener as setClickListener
import digital.neobank.core.extentions.setVisible as setImageVisible
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.dastinelib.AndroidKeyStoreManager
import digital.neobank.features.mainPage.navigateSafely as navigateTo
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier

class DigitalSignatureFragment : BaseFragment<DigitalSignatureViewModel, FragmentDigitalSignatureBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): FragmentDigitalSignatureBinding {
        return FragmentDigitalSignatureBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the shown status current after returning from the status
        // screens this fragment navigates to.
        viewModel.loadLastRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.digital_signature_title),
            Gravity.RIGHT,
            R.color.digital_signature_toolbar
        )

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onRefreshSignal(it) }

        binding.signedDocumentsGroup.setClickListener { onSignedDocumentsClicked(it) }

        // A successful load makes the status group visible again, which undoes the hiding done by
        // the failure path.
        viewModel.lastRequestEvent().observe(viewLifecycleOwner) { onLastRequestLoaded(it) }

        // This emission leads to key deletion and a jump to the request screen, not to a status
        // update.
        viewModel.lastRequestUserEvent().observe(viewLifecycleOwner) { onSignatureReceived(it) }

        // This event carries no data and only signals that the status could not be shown, so the
        // fragment substitutes a SERVER_ERROR status.
        viewModel.newRequestEvent().observe(viewLifecycleOwner) { onStatusLoadFailed(it) }

        handleBackPressIfRoot()
    }

    override fun handleRightClick() {
        // The toolbar's right icon acts as the system back action of the host activity.
        activity?.onBackPressed()
    }

    /**
     * ISSUED, REJECTED and WAIT_FOR_VERIFY each have their own action. REVOKED, null and every
     * other status, such as SERVER_ERROR, all lead to the request screen.
     */
    private fun getStatusDestination(status: UserDigitalSignatureRequestStatus?): Int {
        return when (status) {
            UserDigitalSignatureRequestStatus.ISSUED -> R.id.action_digital_signature_to_issued
            UserDigitalSignatureRequestStatus.REJECTED -> R.id.action_digital_signature_to_rejected
            UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY -> R.id.action_digital_signature_to_wait_for_verify
            UserDigitalSignatureRequestStatus.REVOKED -> R.id.action_digital_signature_to_request
            else -> R.id.action_digital_signature_to_request
        }
    }

    private fun setUpStatusMessage(statusResult: Pair<UserDigitalSignatureRequestStatus?, DigitalSignatureStatusModel>) {

        // Only the first four components of the model are taken, and statusDescription is not read
        // below.
        val (statusMessage, statusDescription, textColor, iconId) = statusResult.second

        binding.thirdIcon.setImageResource(iconId)

        // The title changes only when the resolved message equals the alternate status text
        // exactly. Nothing in this method sets it back for other statuses.
        if (statusMessage == getString(R.string.digital_signature_alternate_status))
            binding.titleText.text = getString(R.string.digital_signature_alternate_title)

        binding.actionText.apply {
            text = statusMessage
            setTextColor(ContextCompat.getColor(requireContext(), textColor))
        }

        // The listener is replaced on every call, so a click always acts on the most recent
        // result, including the SERVER_ERROR one.
        binding.stateOfDigitalSignatureCertificateGroup.setClickListener { onStatusClicked(statusResult) }

    }

    private fun onSignatureReceived(response: GetLastRequestUserDigitalSignatureResponse) {
        val userKeyStore = AndroidKeyStoreManager()
        // The signing key is stored under an alias built from the user's national id
        userKeyStore.deleteKey("BankinoDigitalSignatureKey" + viewModel.lastRequestEvent().value?.userNationalId)
        // The sentence is placed in the view model before leaving, so a screen observing
        // sentenceEvent can show it.
        viewModel.setSentence(getString(R.string.digital_signature_message))
        findNavController().navigateTo(R.id.action_digital_signature_to_request)
    }

    private fun onStatusLoadFailed(unit: Unit) {
        binding.stateOfDigitalSignatureCertificateGroup.setVisible(false)
        // A response holding only the SERVER_ERROR status is enough for resolveStatus to produce
        // the error message, colour and icon.
        val response = GetLastRequestUserDigitalSignatureResponse(
            statusType = UserDigitalSignatureRequestStatus.SERVER_ERROR
        )
        setUpStatusMessage(DigitalSignatureVerifier.resolveStatus(requireContext(), response))
    }

    private fun onSignedDocumentsClicked(view: View) {
        findNavController().navigateTo(R.id.action_digital_signature_to_signed_documents)
    }

    private fun onLastRequestLoaded(response: GetLastRequestUserDigitalSignatureResponse) {
        binding.stateOfDigitalSignatureCertificateGroup.setVisible(true)
        setUpStatusMessage(DigitalSignatureVerifier.resolveStatus(requireContext(), response))
    }

    /**
     * The Boolean value is ignored, and any emission, including null, triggers a reload.
     */
    private fun onRefreshSignal(newState: Boolean?) {
        viewModel.loadLastRequest()
    }

    private fun onStatusClicked(statusResult: Pair<UserDigitalSignatureRequestStatus?, DigitalSignatureStatusModel>) {
        // A REMOVED status never navigates and asks the user to confirm through a dialog instead.
        if (statusResult.first == UserDigitalSignatureRequestStatus.REMOVED) {
            showRemoveDialog()
        } else {
            findNavController().navigateTo(getStatusDestination(statusResult.first))
        }
    }

    private fun showRemoveDialog() {
        // The dialog stays null until create() runs. The button lambdas read it with !! only when
        // clicked, which happens after show().
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.remove_signature_dialog_title)
        val message = getString(R.string.remove_signature_dialog_message)
        val iconRes = R.drawable.ic_remove_signature_dialog
        val confirmText = getString(R.string.remove_signature_dialog_confirm)
        val cancelText = hostActivity.getString(R.string.dialog_cancel)
        val confirmColor = R.color.remove_signature_dialog_confirm

        val builder = AlertDialog.Builder(
            hostActivity,
            R.style.AppTheme_MaterialAlertDialog
        )
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)

        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                hostActivity,
                confirmColor
            )
        )
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setImageVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setSafeClick {

            // Confirming asks the view model for request types and then closes the dialog.
            viewModel.requestRequestTypes()

            dialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setSafeClick {
            dialog!!.dismiss()
            // Cancelling closes the whole host activity, not just the dialog.
            activity?.finish()
        }

        dialogBinding.tvOptionalDialogMessage.text = message
        // Because the dialog cannot be cancelled, back presses and outside taps do nothing, so the
        // user must press one of the two buttons.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

}
