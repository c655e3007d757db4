/*
 * Shows an e-promissory note's owner details for confirmation, then routes forward or back. On
 * view creation it loads the note details by resolved id and binds the owner fields into a generic
 * scroll-form layout. The primary button sends a draft update when a draft exists, and otherwise
 * moves to the next step; an epnResult emission then forwards to the individual or company owner
 * screen. Back press, the secondary button and the toolbar icon pop back to the type screen
 * matching the view model's client type, and server errors open one of two single-instance
 * dialogs.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ScrollFormBinding10
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class NewEpnVerificationBeneficiaryInformationFragment :
    BaseFragment<EpnPromissoryNoteViewModel, ScrollFormBinding10>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.beneficiary_information_icon

    /**
     * Kept so each dialog can be dismissed from its own buttons, and so a second error does not
     * stack another copy while one is showing.
     */
    private var clientTypeDialog: AlertDialog? = null
    private var generalErrorDialog: AlertDialog? = null

    override fun inflateBinding() = ScrollFormBinding10.inflate(layoutInflater)

    /**
     * The right toolbar icon acts like back: it pops to the client-type screen.
     */
    override fun handleRightClick() {
        navigateByClientType()
    }

    override fun onStart() {
        super.onStart()
        // Observers left on failureMessage by the activity or by an earlier start of this fragment
        // are removed first. This way repeated starts do not stack observers or handle one failure
        // several times.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(this) {
            handleExceptions(it, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.beneficiaryInformationTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        registerBackPressCallback {
            navigateByClientType()
        }

        observeDraftInfo()

        binding.primaryButton.setOnDebouncedClickListener {
            // With a draft already generated, confirming is sent as an update carrying only the
            // fifth argument set to true; if no id resolves, the click does nothing. Without a
            // draft the user just moves to the next step.
            if (viewModel.draftGenerated) {
                val request = EpnDraftRequest(null, null, null, null, true, null, null)
                viewModel.resolveEpnId()?.let { epnId ->
                    viewModel.updateEpnDraft(epnId, request)
                }
            } else {
                findNavController().navigateSafely(R.id.actionNextStep)
            }
        }

        binding.secondaryButton.setOnDebouncedClickListener {
            navigateByClientType()
        }

        observeOwnerClientType()
        observeErrors()
    }

    private fun observeDraftInfo(){
        // The load is skipped when no id resolves, but the observer is still attached, so any
        // value the view model already holds is bound.
        viewModel.resolveEpnId()?.let { epnId ->
            viewModel.loadEpnDetails(epnId)
        }
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { response ->
            bindOwnerInfo(response)
        }
    }

    private fun observeOwnerClientType() {
        // Each emission of epnResult forwards by the owner client type in the response; a null or
        // any other type leaves the user here.
        viewModel.epnResult.observe(viewLifecycleOwner) { response ->
            navigateOwnerClientType(response.ownerClientType)
        }
    }

    private fun navigateOwnerClientType(clientType: ClientType?) {
        when (clientType) {
            ClientType.INDIVIDUAL -> findNavController().navigateSafely(R.id.actionIndividualOwner)
            ClientType.COMPANY -> findNavController().navigateSafely(R.id.actionCompanyOwner)
            else -> Unit
        }
    }

    private fun navigateByClientType() {
        // Pops to the type screen without removing it (inclusive false), so the user lands on it;
        // a null or other client type does nothing.
        when (viewModel.clientType) {
            ClientType.INDIVIDUAL -> findNavController()
                .popBackStack(R.id.newEPNIndividualTypeFragment, false)
            ClientType.COMPANY -> findNavController()
                .popBackStack(R.id.newEPNCompanyTypeFragment, false)
            else -> Unit
        }
    }


    private fun observeErrors() {
        // Cleared before observing, since LiveData replays its latest value to a new observer and
        // a stale error would otherwise reopen a dialog. The null delivered here is ignored by
        // handleServerError.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { serverError: GeneralServerError? ->
            handleServerError(serverError)
        }
    }


    // Errors on the phone number, identity number or address send the user back to the information step
    private fun handleServerError(generalError: GeneralServerError?) {
        generalError?.let {
            when (it.code) {
                UpdateDraftExceptionStatus.PHONE_NUMBER.errorCode,
                UpdateDraftExceptionStatus.IDENTITY_NUMBER.errorCode,
                UpdateDraftExceptionStatus.ADDRESS.errorCode ->
                    viewModel.clientType?.let { clientType ->
                        showClientTypeDialog(it.message.orEmpty(), clientType)
                    }
                else -> showGeneralErrorDialog(generalError.message.orEmpty())
            }
        }
    }

    private fun showGeneralErrorDialog(message: String) {
        // Guards against stacking a second dialog while one is visible.
        if (generalErrorDialog?.isShowing == true)
            return
        val requireActivity = requireActivity()
        val title = getString(R.string.errorDialogTitle)
        val iconRes = R.drawable.error_dialog_icon
        val confirmText = requireActivity.getString(R.string.errorDialogConfirm)
        val cancelText = requireActivity.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(requireActivity, R.style.optionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(requireActivity))
        builder.setView(dialogBinding.root)
        with(dialogBinding) {
            tvOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(requireActivity, confirmColor)
            )
            if (iconRes != 0) {
                imgOptionalDialog.setImageResource(iconRes)
                imgOptionalDialog.setVisible(true)
            }

            // The cancel button is hidden, so confirm is the only way out of this non-cancelable
            // dialog.
            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                generalErrorDialog!!.dismiss()
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {
                generalErrorDialog!!.dismiss()
            }
            tvOptionalDialogMessage.text = message
        }
        builder.setCancelable(false)
        generalErrorDialog = builder.create()
        generalErrorDialog?.show()
    }

    private fun showClientTypeDialog(message: String, clientType: ClientType) {
        if (clientTypeDialog?.isShowing == true)
            return
        val requireActivity = requireActivity()
        val title = getString(R.string.editInfoDialogTitle)
        val confirmText = getString(R.string.editInfoDialogConfirm)
        val iconRes = R.drawable.edit_info_dialog_icon
        val cancelText = requireActivity.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(requireActivity, R.style.optionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(requireActivity))
        builder.setView(dialogBinding.root)
        with(dialogBinding) {
            tvOptionalDialogTitle.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(requireActivity, confirmColor)
            )
            if (iconRes != 0) {
                imgOptionalDialog.setImageResource(iconRes)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // Confirm pops back to the individual or company type screen so the user can
                // correct the rejected field, then closes the dialog.
                findNavController()
                    .popBackStack(
                        when (clientType) {
                            ClientType.INDIVIDUAL -> R.id.newEPNIndividualTypeFragment
                            ClientType.COMPANY -> R.id.newEPNCompanyTypeFragment
                            else -> 0
                        },
                        false
                    )
                clientTypeDialog!!.dismiss()
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {
                clientTypeDialog!!.dismiss()
            }
            tvOptionalDialogMessage.text = message
        }
        builder.setCancelable(false)
        clientTypeDialog = builder.create()
        clientTypeDialog?.show()
    }

    private fun bindOwnerInfo(
        response: GetEpnResponse,
    ){
        val binding = binding
        // When the response has no owner, nothing is bound and the secondary button keeps its
        // state.
        val owner = response.owner ?: return
        val draftGenerated = response.draftGenerated
        with(binding) {
            // Once a draft exists the secondary button is hidden, leaving only the primary action.
            secondaryButton.setVisible(!draftGenerated)
            // The layout's generic views are reused: the error text holds the full name and the
            // header holds the phone number.
            errorText.text = owner.fullName
            headerText.text = owner.phoneNumber
            captionText.text = owner.identityNumber
            // Dashes become slashes, so a YYYY-MM-DD birth date shows as YYYY/MM/DD; a null birth
            // date clears the text.
            bodyText.text = owner.birthDate?.replace("-", "/")
            titleText.text = owner.address
        }
    }
}
