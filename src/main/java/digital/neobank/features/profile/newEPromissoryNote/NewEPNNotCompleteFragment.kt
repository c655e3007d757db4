/*
 * Shows the latest unfinished promissory note from the view model's lastEpn and offers two actions
 * on it. The primary button fetches the digital signature status. When validationLiveData delivers
 * a result, the screen either opens the assessment screen as issuer or shows an error dialog that
 * leads to the digital signature flow. The secondary button asks for confirmation, then resolves
 * an id and passes it to createEpnId. Any later otpLiveData emission sends the user back with a
 * refresh. The toolbar arrow and system back both go through navigateBack, which pops or finishes
 * the activity depending on the destination below.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ScrollDetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier

/**
 * Reuses the generic ScrollDetailsBinding layout, so labels such as textSix or textTwentyOne get
 * their meaning only from what onBindForm writes into them.
 */
class NewEPNNotCompleteFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollDetailsBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.res_ic_arrow_right

    override fun inflateBinding() = ScrollDetailsBinding.inflate(layoutInflater)

    /**
     * The toolbar arrow and the system back callback both call navigateBack with the default
     * false, so neither triggers a refresh of the note.
     */
    override fun handleRightClick() {
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.epn_promissory_note)
        setToolbar(title, Gravity.RIGHT, R.color.background_n)
        onRegisterBackPressCallback()
        onBindForm()
    }

    private fun onRegisterBackPressCallback() {
        registerBackPressCallback { navigateBack() }
    }

    private fun onBindForm() {
        with(binding) {
            // When lastEpn is null, the form keeps its layout defaults and neither button gets a
            // listener, but the otpLiveData observer below is still attached.
            val epn = viewModel.lastEpn
            if (epn != null) {
                // The first group shows only when paymentCompleted is exactly true; null counts as
                // not paid.
                firstGroup.setVisible(epn.paymentCompleted == true)
                primaryButton.setOnDebouncedClickListener { epn.onSignatureStatusRequested() }
                secondaryButton.setOnDebouncedClickListener { epn.onPaymentNoteRequested() }

                // COMPANY and BANKINO owners count as issuer, which switches three labels to
                // organization wording and makes the owner block below read organization fields.
                // Every other type, including null, keeps the personal wording.
                val isIssuer = when (epn.ownerClientType) {
                    ClientType.COMPANY, ClientType.BANKINO -> true
                    else -> false
                }

                if (isIssuer) {
                    imageTwo.visibility = View.GONE
                }
                textSeventeen.setText(getString(if (isIssuer) R.string.company_or_owner_full_name else R.string.debtor_full_name))
                textNineteen.setText(getString(if (isIssuer) R.string.admin_national_id_or_registration_number else R.string.national_id))
                textTwentyTwo.setText(getString(if (isIssuer) R.string.phone_number else R.string.beneficiary))
                textNine.setText(epn.ownerClientTypeTitle)
                // Every dash in the due date is turned into a slash; a missing due date shows the
                // immediate text instead.
                textFour.text = epn.dueDate?.replace("-", "/") ?: getText(R.string.immediate)
                textOne.text = epn.agentBankName
                textTwenty.text = epn.createDate ?: getString(R.string.broker_management)
                // The second group is only ever made visible here, when amount is non-null;
                // otherwise it keeps whatever visibility the layout gives it.
                epn.amount?.toDouble()?.let {
                    secondGroup.setVisible(true)
                    textSix.text = it.formatAmount()
                }
                textSixteen.text = epn.totalWagePaid?.formatAmount()
                // For issuers, the name and the third field come from organizationName and
                // organizationSupportingNumber; otherwise they come from fullName and phoneNumber.
                // Each label and value pair is hidden when its value is null or empty. For
                // example, an empty phone number hides both textTwentyTwo and textTwentyThree.
                epn.owner?.let {
                    thirdGroup.setVisible(true)
                    val fullName = if (isIssuer) it.organizationName else it.fullName
                    val nationalCode = if (isIssuer) it.organizationSupportingNumber else it.phoneNumber
                    val description = it.identityNumber
                    textSeventeen.setVisible(fullName.isNullOrEmpty().not())
                    textEighteen.setVisible(fullName.isNullOrEmpty().not())
                    textNineteen.setVisible(description.isNullOrEmpty().not())
                    textTwentyOne.setVisible(description.isNullOrEmpty().not())
                    textTwentyTwo.setVisible(nationalCode.isNullOrEmpty().not())
                    textTwentyThree.setVisible(nationalCode.isNullOrEmpty().not())
                    textEighteen.text = fullName
                    textTwentyOne.text = description
                    textTwentyThree.text = nationalCode
                }
            }
        }
        // Any otpLiveData emission, whatever its value, returns with isCreated true, so the note
        // home reloads the latest note before it resumes.
        viewModel.otpLiveData.observe(viewLifecycleOwner) { navigateBack(true) }
    }

    /**
     * A null paymentCompleted is treated as false; this flag only picks the dialog title, and
     * confirming persists through onSignatureResultPersist.
     */
    private fun GetLastEpnResponse.onPaymentNoteRequested() {
        guardedClick {
            val isCompleted = paymentCompleted ?: false
            showPaymentConfirmDialog(isCompleted) { onSignatureResultPersist() }
        }
    }

    /**
     * Only the title depends on isCompleted; the message, icon and button texts are the same in
     * both cases. onConfirm runs before the dialog is dismissed.
     */
    private fun showPaymentConfirmDialog(isCompleted: Boolean, onConfirm: () -> Unit) {
        val title = if (isCompleted) getString(R.string.modify_validation) else getString(R.string.modify_bill)
        // Held in a var so the button listeners can dismiss the dialog created below
        var dialog: AlertDialog? = null
        val context = requireContext()
        val description = getString(R.string.validation_modify_is_temporary_description)
        val iconResource = R.drawable.res_ic_lens
        val confirmText = getString(R.string.continue_title)
        val cancelText = getString(R.string.cancellation)
        val buttonColor = R.color.translucent_gray_j
        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, buttonColor))
        if (iconResource != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResource)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = description
        // Back press and outside taps can't close the dialog, so its two buttons are the only way
        // out.
        builder.setCancelable(false)
        // dialog is assigned before show, so by the time a button can be clicked the listeners'
        // dialog!! finds a value.
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun navigateBack(isCreated: Boolean = false) {
        // The route depends on the destination just below this screen on the back stack. Any destination
        // not listed here closes the whole activity instead of popping a screen.
        when (findNavController().previousBackStackEntry?.destination?.id) {
            R.id.homeFragment -> {
                // The refresh is triggered only after a signing result has arrived, and only when
                // returning to the note home. It happens before the pop so that
                // screen finds fresh data when it resumes.
                if (isCreated) {
                    viewModel.getLastEpn()
                }
                findNavController().popBackStack()
            }

            R.id.homeFragment -> {
                findNavController().popBackStack()
            }

            R.id.homeFragment -> {
                findNavController().popBackStack()
            }

            else -> {
                // This branch also covers a null previous entry, when nothing sits below this
                // screen to pop back to.
                requireActivity().finish()
            }
        }
    }

    /**
     * Nothing happens when resolveEpnId returns null; otherwise the resolved id goes straight to
     * createEpnId.
     */
    private fun onSignatureResultPersist() {
        viewModel.resolveEpnId()?.let {
            viewModel.createEpnId(it)
        }
    }

    /**
     * Only the first element of the pair is used; the Boolean is ignored. An ISSUED status opens
     * the assessment screen as ISSUER with the owner's client type, and is skipped entirely when
     * that type is null. Any other status shows the error dialog with the resolved model's
     * description.
     */
    private fun GetLastEpnResponse.onSignatureResult(
        result: Pair<GetLastRequestUserDigitalSignatureResponse, Boolean>,
    ) {
        val signResult = result.first
        val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), signResult)
        if (status == UserDigitalSignatureRequestStatus.ISSUED) {
            ownerClientType?.let {
                val action = NewEPNNotCompleteFragmentDirections.newActionToAssessment(RoleType.ISSUER, it)
                findNavController().navigateSafely(action)
            }
        } else {
            showErrorDialog(model.description)
        }
    }

    /**
     * Each click starts a fetch with false and replaces the observer. Removing the old observers
     * first stops repeated taps from stacking handlers that would navigate or open dialogs several
     * times. A value the LiveData already holds is delivered to the new observer at once.
     */
    private fun GetLastEpnResponse.onSignatureStatusRequested() {
        guardedClick {
            viewModel.fetchDigitalSignature(false)
            viewModel.validationLiveData.removeObservers(viewLifecycleOwner)
            viewModel.validationLiveData.observe(viewLifecycleOwner) { onSignatureResult(it) }
        }
    }

    /**
     * Mirrors the confirmation dialog, but its confirm button reuses the title text. Confirm
     * closes the dialog and then opens the digital signature flow through navigator, while cancel
     * only closes it.
     */
    private fun showErrorDialog(message: String?) {
        // Held in a var so the button listeners can dismiss the dialog created below
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.request_faild)
        val iconResource = R.drawable.res_error_ic
        val confirmText = getString(R.string.request_faild)
        val cancelText = activity.getString(R.string.cancellation)
        val buttonColor = R.color.translucent_gray_j
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, buttonColor))
        if (iconResource != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResource)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Like the confirmation dialog, this one is non-cancelable, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

}
