/*
 * Shows the settlement details of one electronic promissory note and lets the viewer act on it by
 * role. The note comes from navigation args on first bind, or else from the view model's last note
 * id. Later copies come from loadEpnDetails through detailsLiveData, and each bind fills the
 * amount, status, dates and the owner, guarantor and issuer panels, then sets the settlement
 * button and warning text from role and status. An issuer confirms in a dialog that posts a
 * settlement request and then refetches the note; an owner must first pass a digital signature
 * check before the confirm dialog sends them to the settlement amount screen. Each async step
 * calls a view model method, drops earlier observers of its LiveData and observes it again on the
 * view lifecycle, while server error codes pick an error dialog and toolbar icons download the
 * PDF, open or upload the document, or leave.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import android.graphics.Typeface
import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.SettlementRequestDetailsBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.copyToClipboard
import digital.neobank.core.extentions.setFormattedAmount as formatDoubleAmountText
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.core.extentions.setVisible as setVisibleIfNotBlank
import digital.neobank.core.extentions.downloadFile as startDownload
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely as navigateSafe
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.ClientType.BANKINO
import digital.neobank.features.profile.newEPromissoryNote.ClientType.INDIVIDUAL
import digital.neobank.features.profile.newEPromissoryNote.ClientType.COMPANY as ORGANIZATION
import digital.neobank.features.profile.newEPromissoryNote.ClientType.COMPANY as PRIVATE
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest
import digital.neobank.features.profile.newEPromissoryNote.EPNDocumentType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType.COMPLETED
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType.GRADUAL_SETTLED
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType.SETTLED
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType.SETTLE_REQUESTED
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType.WAIT_FOR_SETTLEMENT
import digital.neobank.features.profile.ePromissoryNote.EpnActionType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.FetchEpnDocumentResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse
import digital.neobank.features.profile.newEPromissoryNote.InterestedPartyDetailsResponse
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.features.profile.newEPromissoryNote.SettleEpnRequestResponse
import digital.neobank.features.profile.newEPromissoryNote.resolveOperationType
import digital.neobank.platform.BaseFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.SettlementRequestDetailsDirections as SettlementRequestDetailsFragmentDirections
import digitalsignature.DigitalSignatureVerifier

/**
 * Shared screen state is epnResponse together with epnLoaded, which switch the screen from the
 * args copy of the note to the fetched one; every LiveData read here belongs to
 * EpnPromissoryNoteViewModel and is observed on viewLifecycleOwner.
 */
class NewEPNSettlementRequestDetailsFragment : BaseFragment<EpnPromissoryNoteViewModel, SettlementRequestDetailsBinding>() {

    /**
     * Generic server-error dialog, built on the first error whose code matches none of the known
     * codes and reused for later ones; while it is showing, further such errors are ignored.
     */
    var optionalDialog: AlertDialog? = null
    /**
     * Becomes true only after a fetched note has been bound in handleFetchedEpn; until then
     * resolveEpnResponse serves args.epnDetails and onResume does not refetch.
     */
    private var epnLoaded = false
    /**
     * Note currently in use: the args copy before any fetch, the server copy after it;
     * handleEpnAction reads it through resolveEpnResponse.
     */
    private var epnResponse: GetEpnResponse? = null
    private val leftIconRes = R.drawable.back_icon

    /**
     * Carries the optional note details and role type; a missing role falls back to ISSUER in
     * resolveRoleType.
     */
    val args: SettlementRequestDetailsFragmentArgs by navArgs()

    /**
     * Codes compared with GeneralServerError.code in handleServerError: 4029 and 4030 share one
     * dialog, 4020 and 4021 each get their own, and any other code goes to optionalDialog.
     */
    val errorCode4029 = "4029"
    val errorCode4030 = "4030"
    val errorCode4020 = "4020"
    val errorCode4021 = "4021"


    /**
     * Removes failureMessage observers registered under the activity, the fragment and the view
     * lifecycle before adding one, so repeated onStart calls leave a single observer and each
     * failure is handled once, with false passed to handleExceptions.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it, false)
        }
    }

    /**
     * Refetches the note each time the screen returns to the foreground, but only once a fetch has
     * already succeeded, so a screen still showing the args copy is not refetched here. A null id
     * from the view model skips the fetch.
     */
    override fun onResume() {
        super.onResume()

        if (epnLoaded) {
            viewModel.resolveEpnId()
                ?.let { fetchEpnById(it) }
        }
    }


    /**
     * Back press goes through navigateBackOrFinish instead of a plain pop, so a screen opened on
     * its own closes its activity. The note is bound or fetched before server errors start being
     * observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = getString(R.string.setlement_request_detials)

        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbar_background)

        registerBackPressCallback { navigateBackOrFinish() }
        loadInitialEpn()
        observeServerErrors()
    }

    // region View

    private fun bindEpnDetails(response: GetEpnResponse?, role: RoleType?) {
        // A null response leaves every view as it is. The method runs again on each fetch; it
        // makes the settlement button visible only in the two role blocks below and hides it only
        // for SETTLED.
        if (response == null) return
        binding.btnSettlementRequest.text = role?.getButtonText(requireContext())
        // Issuer: shown while the note is completed or awaiting settlement and the owner is INDIVIDUAL or BANKINO
        if (role == RoleType.ISSUER) {
            val status = response.statusType
            if ((status == COMPLETED || response.statusType == SETTLE_REQUESTED || response.statusType == WAIT_FOR_SETTLEMENT)
                && (response.ownerClientType == INDIVIDUAL || response.ownerClientType == BANKINO)
            ) {
                binding.btnSettlementRequest.setVisibleIfNotBlank(true)
                // Example: status SETTLE_REQUESTED with an INDIVIDUAL owner shows the button
                // disabled and hides the middle toolbar icon; only COMPLETED enables both.
                val completed = response.statusType == COMPLETED
                binding.btnSettlementRequest.setButtonEnabled(completed)
                if (completed)
                    showMiddleIcon()
                else
                    hideMiddleIcon()
                // The issuer goes straight to the confirm dialog; no digital signature check is
                // made on this path.
                binding.btnSettlementRequest.setOnClick {
                    showOwnerConfirmation(response, role)
                }
            }
        }

        // Owner: shown while the note is completed or awaiting settlement and the owner is INDIVIDUAL
        if (role == RoleType.OWNER && (response.statusType == COMPLETED || response.statusType == SETTLE_REQUESTED || response.statusType == WAIT_FOR_SETTLEMENT) && response.ownerClientType == INDIVIDUAL
        ) {
            binding.btnSettlementRequest.setVisibleIfNotBlank(true)
            // Enabled for COMPLETED and SETTLE_REQUESTED, then disabled again when the note waits
            // for payment.
            binding.btnSettlementRequest.setButtonEnabled(true)
            if (response.statusType == WAIT_FOR_SETTLEMENT)
                binding.btnSettlementRequest.setButtonEnabled(false)
            // The owner's click first runs the signature check, which opens the confirm dialog
            // only for an issued signature.
            binding.btnSettlementRequest.setOnClick {
                checkDigitalSignature(role)
            }
        }

        // Warning text depends on the settlement status and the user's role
        if (response.statusType == SETTLE_REQUESTED) {
            // A role outside the three checked below keeps whatever warning text the view already
            // held.
            binding.tvWarning.setVisibleIfNotBlank(true)
            if (role == RoleType.OWNER)
                binding.tvWarning.text = getString(R.string.settlement_request_wait_for_issuer)
            if (role == RoleType.ISSUER)
                binding.tvWarning.text = getString(R.string.setlement_request_issuer)
            if (role == RoleType.GUARANTOR)
                binding.tvWarning.text = getString(R.string.setlement_request_guarantor)
        }
        // Applies to every role; since only one status can match, it never competes with the
        // SETTLE_REQUESTED texts above.
        if (response.statusType == WAIT_FOR_SETTLEMENT) {
            binding.tvWarning.setVisibleIfNotBlank(true)
            binding.tvWarning.text =
                getString(R.string.settlement_request_wait_for_payment)
        }

        // SETTLED hides both the warning and the button, overriding anything set above in this
        // pass.
        if (response.statusType == SETTLED) {
            binding.tvWarning.setVisibleIfNotBlank(false)
            binding.btnSettlementRequest.setVisibleIfNotBlank(false)
        }

        // Re-registered on every bind, so the left toolbar icon downloads the PDF URL of the
        // response bound last.
        setOnLeftClick {

            requestPdfDownload(response)
        }



        // bind data
        binding.tvAmountOfPromissoryNoteResult.formatDoubleAmountText(response.amount ?: 0.0)
        // Status text and background colour both come from statusType; a null status shows the
        // empty string and keeps the current background.
        binding.tvStatusResult.text =
            response.statusType?.getText(requireContext()) ?: getString(R.string.empty)
        response.statusType?.getBackgroundColor()?.let { binding.tvStatusResult.setBackgroundColor(ContextCompat.getColor(requireContext(), it)) }
        // Each missing text field falls back to the empty string resource, so a rebind never
        // leaves an older value in place.
        binding.tvTreasuryIDResult.text = response.promissoryTreasuryId ?: getString(R.string.empty)
        binding.tvEpnReasonResult.text = response.epnReasonTitle ?: getString(R.string.empty)
        binding.tvRoleResult.text =
            role?.getRoleType(requireContext()) ?: getString(R.string.empty)
        binding.tvCreateDateResult.text = response.createDate ?: getString(R.string.empty)
        binding.tvDueDateResult.text = response.persianDueDate ?: getString(R.string.empty)
        binding.tvAgentBankNameResult.text = response.agentBankName ?: getString(R.string.empty)

        // Interested parties
        binding.ownerContainer.setVisibleIfNotBlank(response.owner != null)
        // Each party panel is shown only when that party exists in the response, and it is filled
        // only then.
        response.owner?.let { bindInterestedParty(it) }

        binding.guarantorContainer.setVisibleIfNotBlank(response.guarantor != null)
        response.guarantor?.let { bindGuarantor(it) }

        binding.issuerContainer.setVisibleIfNotBlank(response.issuer != null)
        response.issuer?.let { bindIssuer(it) }

        // Copy treasury ID
        binding.tvTreasuryIDResult.setOnClick { copyTreasuryId(response) }
    }

    /**
     * Reuses the owner panel's rows, whose ids name issue date, due date and bank name, as name,
     * identity number and a third field chosen by client type; the pay-to-bank row is hidden in
     * every branch.
     */
    private fun bindInterestedParty(
        owner: InterestedPartyDetailsResponse
    ) {
        when (owner.clientType) {
            // Both names in this branch refer to the same client type, so companies take the
            // organization path; BANKINO and a null client type fall to else.
            ORGANIZATION, PRIVATE -> {
                bindOrganization(
                    owner,
                    organizationNameSource = { owner.organizationName },
                    supportingNumber = { owner.organizationSupportingNumber }
                )
            }

            // Example: an INDIVIDUAL owner fills the rows as name, national code and phone number.
            INDIVIDUAL -> {
                binding.tvOwnerIssueDate.text = getString(R.string.name_title)
                binding.tvOwnerIssueDateResult.text = owner.fullName ?: getString(R.string.empty)
                binding.tvOwnerDueDate.text = getString(R.string.national_code_title)
                binding.tvOwnerDueDateResult.text = owner.identityNumber ?: getString(R.string.empty)
                binding.tvOwnerBankName.text = getString(R.string.phone_number_title)
                binding.tvOwnerBankNameResult.text = owner.phoneNumber ?: getString(R.string.empty)
                binding.tvOwnerPayToBank.setVisibleIfNotBlank(false)
                binding.tvOwnerPayToBankResult.setVisibleIfNotBlank(false)
            }

            else -> {
                // Hides all four label and value pairs; the other branches do not make these rows
                // visible again.
                binding.tvOwnerIssueDate.setVisibleIfNotBlank(false)
                binding.tvOwnerIssueDateResult.setVisibleIfNotBlank(false)
                binding.tvOwnerDueDate.setVisibleIfNotBlank(false)
                binding.tvOwnerDueDateResult.setVisibleIfNotBlank(false)
                binding.tvOwnerBankName.setVisibleIfNotBlank(false)
                binding.tvOwnerBankNameResult.setVisibleIfNotBlank(false)
                binding.tvOwnerPayToBank.setVisibleIfNotBlank(false)
                binding.tvOwnerPayToBankResult.setVisibleIfNotBlank(false)
            }
        }
    }

    /**
     * Fills the owner rows for a company: organization name, national id and registration number.
     * Each of the two lambdas is called once, here.
     */
    private fun bindOrganization(
        owner: InterestedPartyDetailsResponse,
        organizationNameSource: () -> String?,
        supportingNumber: () -> String?
    ) {
        binding.tvOwnerIssueDate.text = getString(R.string.name_title)
        binding.tvOwnerIssueDateResult.text = organizationNameSource() ?: getString(R.string.empty)
        binding.tvOwnerDueDate.text = getString(R.string.organization_national_id_title)
        binding.tvOwnerDueDateResult.text = owner.identityNumber ?: getString(R.string.empty)
        binding.tvOwnerBankName.text = getString(R.string.organization_registration_number_title)
        binding.tvOwnerBankNameResult.text = supportingNumber() ?: getString(R.string.empty)
        binding.tvOwnerPayToBank.setVisibleIfNotBlank(false)
        binding.tvOwnerPayToBankResult.setVisibleIfNotBlank(false)
    }

    /**
     * Same layout rule as the owner panel: three label and value pairs relabelled by client type,
     * with the phone row hidden in every branch because a phone number, when shown, goes into the
     * third pair.
     */
    private fun bindGuarantor(guarantor: InterestedPartyDetailsResponse) {
        when (guarantor.clientType) {
            ORGANIZATION, PRIVATE -> {
                binding.tvGuarantorName.text = getString(R.string.name_title)
                binding.tvGuarantorNameResult.text =
                    guarantor.organizationName ?: getString(R.string.empty)
                binding.tvGuarantorFamily.text = getString(R.string.organization_national_id_title)
                binding.tvGuarantorFamilyResult.text =
                    guarantor.identityNumber ?: getString(R.string.empty)
                binding.tvGuarantorNationalId.text = getString(R.string.organization_registration_number_title)
                binding.tvGuarantorNationalIdResult.text =
                    guarantor.organizationSupportingNumber ?: getString(R.string.empty)
                binding.tvIGuarantorPhoneNumber.setVisibleIfNotBlank(false)
                binding.tvIGuarantorPhoneNumberResult.setVisibleIfNotBlank(false)
            }

            INDIVIDUAL -> {
                binding.tvGuarantorName.text = getString(R.string.name_title)
                binding.tvGuarantorNameResult.text = guarantor.fullName ?: getString(R.string.empty)
                binding.tvGuarantorFamily.text = getString(R.string.national_code_title)
                binding.tvGuarantorFamilyResult.text =
                    guarantor.identityNumber ?: getString(R.string.empty)
                binding.tvGuarantorNationalId.text = getString(R.string.phone_number_title)
                binding.tvGuarantorNationalIdResult.text = guarantor.phoneNumber ?: getString(R.string.empty)
                binding.tvIGuarantorPhoneNumber.setVisibleIfNotBlank(false)
                binding.tvIGuarantorPhoneNumberResult.setVisibleIfNotBlank(false)
            }

            else -> {
                binding.tvGuarantorName.setVisibleIfNotBlank(false)
                binding.tvGuarantorNameResult.setVisibleIfNotBlank(false)
                binding.tvGuarantorFamily.setVisibleIfNotBlank(false)
                binding.tvGuarantorFamilyResult.setVisibleIfNotBlank(false)
                binding.tvGuarantorNationalId.setVisibleIfNotBlank(false)
                binding.tvGuarantorNationalIdResult.setVisibleIfNotBlank(false)
                binding.tvIGuarantorPhoneNumber.setVisibleIfNotBlank(false)
                binding.tvIGuarantorPhoneNumberResult.setVisibleIfNotBlank(false)
            }
        }
    }

    /**
     * The IBAN value is set for both known client types; only the unknown-type branch hides it
     * together with its title.
     */
    private fun bindIssuer(issuer: InterestedPartyDetailsResponse) {
        when (issuer.clientType) {
            ORGANIZATION, PRIVATE -> {
                binding.tvIssuerName.text = getString(R.string.name_title)
                binding.tvIssuerNameResult.text = issuer.organizationName ?: getString(R.string.empty)
                binding.tvShebaNumber.text = issuer.ibanNumber ?: getString(R.string.empty)
                binding.tvIssuerFamily.text = getString(R.string.organization_national_id_title)
                binding.tvIssuerFamilyResult.text = issuer.identityNumber ?: getString(R.string.empty)
                binding.tvIssuerNationalCode.text = getString(R.string.organization_registration_number_title)
                binding.tvIssuerNationalCodeResult.text =
                    issuer.organizationSupportingNumber ?: getString(R.string.empty)
                binding.tvIssuerInfo4.setVisibleIfNotBlank(false)
                binding.tvIssuerInfo4Result.setVisibleIfNotBlank(false)
            }

            INDIVIDUAL -> {
                binding.tvIssuerName.text = getString(R.string.name_title)
                binding.tvIssuerNameResult.text = issuer.fullName ?: getString(R.string.empty)
                binding.tvShebaNumber.text = issuer.ibanNumber ?: getString(R.string.empty)
                binding.tvIssuerFamily.text = getString(R.string.national_code_title)
                binding.tvIssuerFamilyResult.text = issuer.identityNumber ?: getString(R.string.empty)
                binding.tvIssuerNationalCode.text = getString(R.string.phone_number_title)
                binding.tvIssuerNationalCodeResult.text = issuer.phoneNumber ?: getString(R.string.empty)
                binding.tvIssuerInfo4.setVisibleIfNotBlank(false)
                binding.tvIssuerInfo4Result.setVisibleIfNotBlank(false)
            }

            else -> {
                binding.tvIssuerName.setVisibleIfNotBlank(false)
                binding.tvIssuerNameResult.setVisibleIfNotBlank(false)
                binding.tvIssuerFamily.setVisibleIfNotBlank(false)
                binding.tvIssuerFamilyResult.setVisibleIfNotBlank(false)
                binding.tvIssuerNationalCode.setVisibleIfNotBlank(false)
                binding.tvIssuerNationalCodeResult.setVisibleIfNotBlank(false)
                binding.tvIssuerInfo4.setVisibleIfNotBlank(false)
                binding.tvIssuerInfo4Result.setVisibleIfNotBlank(false)
                binding.tvShebaNumberTitle.setVisibleIfNotBlank(false)
                binding.tvShebaNumber.setVisibleIfNotBlank(false)
            }
        }
    }

    // endregion

    // region Actions

    private fun copyTreasuryId(response: GetEpnResponse) {
        // A missing treasury id copies an empty string; the snackbar reports the copy either way.
        requireContext().copyToClipboard(
            response.promissoryTreasuryId ?: "",
            getString(R.string.epn_linked_to_treasury)
        )
        showSnackbar(R.color.dikset_primary_500, getString(R.string.epn_linked_to_treasury))
    }

    private fun showOwnerConfirmation(
        response: GetEpnResponse,
        role: RoleType
    ) {
        // Only the message differs: BANKINO owners see the organization officer text. The client
        // type passed on is ownerClientType, which the confirm dialog uses to pick the issuer
        // action.
        val owner = response.owner
        if (owner?.clientType == BANKINO) {
            showRoleConfirmDialog(
                message = getString(R.string.becouse_you_are_an_organizationofficer),
                confirmText = getString(R.string.i_have_intermediate),
                role = role,
                clientType = response.ownerClientType
            )
        } else {
            showRoleConfirmDialog(
                message = getString(R.string.setlement_check_id),
                confirmText = getString(R.string.i_have_intermediate),
                role = role,
                clientType = response.ownerClientType
            )
        }
    }

    private fun showRoleConfirmDialog(
        message: String,
        confirmText: String,
        role: RoleType,
        clientType: ClientType?
    ) {
        // Stays null until create() below; the button handlers read it with !! and can only run
        // after show(), by which time it is set.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.signed_the_document)
        val icon = R.drawable.ic_question_dialog
        val negativeText = getString(R.string.its_mistake)
        val positiveColor = R.color.dikset_primary_500

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
        // A new view and dialog are built on every call, so nothing from an earlier confirm dialog
        // is reused.
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, positiveColor))

        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = negativeText

        // Confirm action by role and client type: ISSUER with BANKINO requests settlement and,
        // once the note is refetched, navigates to the new note details; ISSUER with INDIVIDUAL
        // only requests settlement; ISSUER with any other type, null included, sends nothing.
        // OWNER goes to the settlement amount screen.
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            if (role == RoleType.ISSUER) {
                if (clientType == BANKINO) {
                    requestSettlement {
                        val action = SettlementRequestDetailsFragmentDirections
                            .toNewEpnDetails()
                        findNavController().navigateSafe(action)
                    }
                }
                if (clientType == INDIVIDUAL) {
                    requestSettlement()
                }
            }
            // Passes a SETTLEMENT action for the view model's note id and the amount text as it is
            // currently shown on screen; with no id there is no navigation, but the dialog still
            // closes.
            if (role == RoleType.OWNER) {
                val epnId = viewModel.resolveEpnId()
                if (epnId != null) {
                    val action = SettlementRequestDetailsFragmentDirections
                        .toSettlementAmount(
                            CreateEpnActionRequest(EpnActionType.SETTLEMENT, epnId, null, null),
                            binding.tvAmountOfPromissoryNoteResult.text.toString()
                        )
                    findNavController().navigateSafe(action)
                }
            }
            // Runs after either branch, so the dialog closes even when nothing was requested.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            dialog!!.dismiss()
        }

        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    // endregion

    // region Digital Signature

    private fun checkDigitalSignature(role: RoleType) {
        // Starts the signature lookup; its result arrives on validationLiveData, observed below.
        viewModel.fetchDigitalSignature(false)
        // Any earlier observer is removed first, so one emission runs handleDigitalSignatureStatus
        // once and opens a single confirm dialog.
        viewModel.validationLiveData.removeObservers(viewLifecycleOwner)
        viewModel.validationLiveData.observe(viewLifecycleOwner) { pair ->
            handleDigitalSignatureStatus(pair, role)
        }
    }

    private fun handleDigitalSignatureStatus(
        pair: Pair<GetLastRequestUserDigitalSignatureResponse?, Boolean>,
        role: RoleType
    ) {
        // Only the first element, the last signature request, is used; it may be null, and
        // resolveStatus decides what that means.
        val lastRequest = pair.first

        // resolveStatus yields a status plus a model whose description becomes the error text when
        // the status is not ISSUED.
        val (status, model) = DigitalSignatureVerifier.resolveStatus(requireContext(), lastRequest)

        if (status == UserDigitalSignatureRequestStatus.ISSUED) {
            // clientType is null here, so in the confirm dialog only the OWNER branch can act;
            // this path is reached from the owner's button.
            showRoleConfirmDialog(
                message = getString(R.string.user_has_signature),
                confirmText = getString(R.string.signed_the_document),
                role = role,
                clientType = null
            )
        } else {
            showDigitalSignatureError(model.description)
        }
    }

    private fun showDigitalSignatureError(description: String) {
        // Same dialog-building pattern as showRoleConfirmDialog; the title and the confirm label
        // use the same string.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val title = getString(R.string.signin_error)
        val icon = R.drawable.ic_digital_signature_dialog
        val confirmText = getString(R.string.signin_error)
        val cancel = context.getString(R.string.cancel)
        val iconTint = R.color.dikset_primary_500

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancel

        // Confirm closes the dialog and hands off to the digital signature flow through the base
        // navigator; cancel only closes.
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            dialog!!.dismiss()
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            dialog!!.dismiss()
        }

        dialogBinding.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    // endregion

    // region Server Data Loading

    private fun fetchEpnById(epnId: String, onDone: () -> Unit = {}) {
        viewModel.loadEpnDetails(epnId)
        // As with the signature check, any earlier observer is removed first, so each emission
        // rebinds the screen once and runs only the latest onDone.
        viewModel.detailsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { response ->
            handleFetchedEpn(response, onDone)
        }
    }

    /**
     * Setting epnLoaded here switches resolveEpnResponse to the fetched copy and enables the
     * refetch in onResume. onDone runs after binding, so code in it sees the updated screen.
     */
    private fun handleFetchedEpn(response: GetEpnResponse, onDone: () -> Unit) {
        epnResponse = response
        epnLoaded = true
        bindEpnDetails(response, resolveRoleType())
        onDone()
    }


    private fun requestSettlement(onDone: () -> Unit = {}) {
        // Without a note id nothing is sent and onDone never runs.
        val epnId = viewModel.resolveEpnId() ?: return

        viewModel.settleEpnRequest(epnId)
        // Each settlement request replaces the earlier observer, so a response runs only the
        // latest onDone.
        viewModel.settleEpnRequestLiveData.removeObservers(viewLifecycleOwner)
        viewModel.settleEpnRequestLiveData.observe(viewLifecycleOwner) { response ->
            handleSettleResponse(response, onDone)
        }
    }

    private fun handleSettleResponse(response: SettleEpnRequestResponse, onDone: () -> Unit) {
        // The follow-up is a fresh fetch, not a local update: the screen is rebound from the
        // server, then onDone runs. A response without epnId ends the chain there, so onDone is
        // skipped.
        response.epnId?.let { fetchEpnById(it, onDone) }
    }



    // endregion

    // region Private Helpers

    private fun loadInitialEpn() {
        // Prefers the note passed in args; if there is none, fetches by the view model's lastEpn
        // id; with neither, the screen stays unbound.
        val initial = resolveEpnResponse()
        if (initial != null) {
            bindEpnDetails(initial, resolveRoleType())
        } else {
            val epnId = viewModel.lastEpn?.epnId
            if (epnId != null) fetchEpnById(epnId)
        }
    }

    private fun resolveEpnResponse(): GetEpnResponse? {
        // Before the first fetch, returns args.epnDetails and also stores it in epnResponse;
        // afterwards returns the stored fetched note and ignores args.
        return if (!epnLoaded) args.epnDetails
            .also { epnResponse = it } else epnResponse
    }

    private fun resolveRoleType(): RoleType {
        // Example: args without a role bind as ISSUER, so the issuer button rules apply.
        return args.roleType ?: RoleType.ISSUER
    }

    private fun navigateBackOrFinish() {
        // If the previous destination is not the management list, this screen was started on its
        // own and the activity is closed; otherwise one entry is popped.
        if (findNavController().previousBackStackEntry?.destination?.id != R.id.managePromissoryNoteFragment) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun navigateBackToManagement() {
        // Same check as navigateBackOrFinish, but pops back to the note list, keeping the list
        // itself because inclusive is false and removing every entry above it.
        if (findNavController().previousBackStackEntry?.destination?.id != R.id.managePromissoryNoteFragment) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack(R.id.myEpnListFragment, false)
        }
    }

    private fun observeServerErrors() {
        // Clearing first matters because a LiveData hands its current value to a new observer;
        // without it an error left from earlier would open a dialog as soon as this screen starts.
        // The null stored here is why handleServerError ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            handleServerError(error)
        }
    }

    private fun handleServerError(error: GeneralServerError?) {
        if (error == null) return
        // Example: code "4021" opens the terminated-customer dialog with the error icon, "4020"
        // uses the default warning icon, and a null or unlisted code goes to the shared
        // optionalDialog.
        when (error.code) {
            errorCode4029, errorCode4030 -> {
                showErrorDialog(
                    title = getString(R.string.unknown_error),
                    message = error.message ?: "",
                    icon = R.drawable.ic_error_dialog
                )
            }

            errorCode4020 -> {
                showErrorDialog(
                    title = getString(R.string.customer_politicexposed),
                    message = error.message ?: ""
                )
            }

            errorCode4021 -> {
                showErrorDialog(
                    title = getString(R.string.customer_is_teminated),
                    message = error.message ?: "",
                    icon = R.drawable.ic_error_dialog
                )
            }

            else -> {
                // Once built, the dialog is reused as it is, so its message stays the one from the
                // error that built it.
                if (optionalDialog != null) {
                    if (optionalDialog?.isShowing == true) return
                    optionalDialog?.show()
                } else {
                    val context = requireActivity()
                    val title = getString(R.string.unable_to_submit_the_request)
                    val message = error.message ?: ""
                    val icon = R.drawable.ic_warning_dialog
                    val positiveText = getString(R.string.customer_service)
                    val negativeText = context.getString(R.string.cancel)
                    val iconTint = R.color.dikset_primary_500

                    val builder =
                        AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )

                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(
                            context,
                            iconTint
                        )
                    )

                    if (icon != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(icon)
                        dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
                    }

                    // The cancel button is hidden, so the only exit is the customer service
                    // button, which leads to the note list or closes the activity.
                    dialogBinding.btnOptionalDialogCancel.setVisibleIfNotBlank(false)
                    dialogBinding.btnOptionalDialogConfirm.text = positiveText
                    dialogBinding.btnOptionalDialogCancel.text = negativeText

                    dialogBinding.btnOptionalDialogConfirm.setOnClick {
                        optionalDialog?.dismiss()
                        navigateBackToManagement()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnClick {
                        optionalDialog?.dismiss()
                    }

                    dialogBinding.txtOptionalDialogMessage.text = message
                    builder.setCancelable(false)
                    optionalDialog = builder.create()

                    optionalDialog?.show()
                }
            }
        }
    }

    private fun handleEpnAction(granted: Boolean) {
        // Acts only after the image permission is granted; with no note available it returns
        // before registering the document observer.
        if (!granted) return
        val activeResponse = resolveEpnResponse() ?: return
        val activeRole = resolveRoleType()

        when (activeRole) {
            // A guarantor always uploads a GUARANTEE document with the user's identity number and
            // the treasury id, which is empty when missing.
            RoleType.GUARANTOR -> {
                viewModel.uploadDocument(
                    EPNDocumentType.GUARANTEE,
                    activeResponse.userIdentityNumber,
                    activeResponse.promissoryTreasuryId ?: ""
                )
            }

            RoleType.ISSUER, RoleType.OWNER -> {
                // Both flags must be exactly false, so a null counts as having a co-debtor.
                // Example: isEndorsed false with isGuaranteed null gives withoutCoDebtor false,
                // and the documents screen opens even for an unsettled note.
                val (withoutCoDebtor, notSettled) = Pair(
                    activeResponse.isEndorsed == false
                            && activeResponse.isGuaranteed == false,
                    !(activeResponse.statusType == GRADUAL_SETTLED
                            || activeResponse.statusType == SETTLED)
                )

                // Only a note with no endorser, no guarantor and not yet settled is uploaded
                // directly; any other note opens the documents list with an operation type derived
                // from the note.
                if (withoutCoDebtor && notSettled) {
                    viewModel.uploadDocument(
                        EPNDocumentType.PROMISSORY,
                        null,
                        activeResponse.promissoryTreasuryId ?: ""
                    )
                } else {
                    val action = SettlementRequestDetailsFragmentDirections
                        .toEpnDocuments(
                            resolveOperationType(activeResponse)
                        )
                    findNavController().navigateSafe(action)
                }
            }
        }

        // Observer replaced on each click, so one document response opens one link; the upload
        // result arrives on epnDocument.
        viewModel.epnDocument.removeObservers(viewLifecycleOwner)
        viewModel.epnDocument.observe(viewLifecycleOwner) {
            openDocument(it)
        }
    }

    private fun openDocument(response: FetchEpnDocumentResponse) {
        // A response without a content URL opens nothing.
        response.documentContentUrl?.let {
            requireActivity().openLink(it)
        }
    }

    private fun requestPdfDownload(response: GetEpnResponse) {
        // The URL is read before asking for permission, so the download uses the note that was
        // bound when the icon was clicked.
        val pdfUrl = response.promissoryMultiSignedPdfUrl

        requestPermission(PermissionType.IMAGE) { granted ->
            downloadPdf(pdfUrl, this, granted)
        }
    }

    private fun downloadPdf(
        url: String?,
        fragment: NewEPNSettlementRequestDetailsFragment,
        shouldDownload: Boolean
    ) {
        // Nothing happens if permission is denied or the note has no multi-signed PDF URL;
        // otherwise the download starts and a success snackbar is shown.
        if (shouldDownload && url != null) {
            fragment.requireActivity().startDownload(url)
            fragment.showSnackbar(
                R.color.snackbar_success_background,
                fragment.getString(R.string.download_is_started),
                R.color.snackbar_success_icon
            )
        }
    }

    private fun showErrorDialog(
        title: String,
        message: String?,
        @DrawableRes icon: Int = R.drawable.ic_warning_dialog
    ) {
        // Error dialog with the cancel button hidden, so confirm, labelled customer service, is
        // the only exit and leads back to the note list or closes the activity.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val body = message ?: ""
        val positiveText = getString(R.string.customer_service)
        val negativeText = context.getString(R.string.cancel)
        val iconTint = R.color.dikset_primary_500

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, iconTint))

        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisibleIfNotBlank(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText

        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            dialog?.dismiss()
            navigateBackToManagement()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            dialog?.dismiss()
        }

        dialogBinding.txtOptionalDialogMessage.text = body
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    // endregion

    // region Base Navigation & Resources

    override fun getLeftIconRes(): Int {
        // The left icon is the back arrow drawable, but its click, set in bindEpnDetails,
        // downloads the PDF.
        return leftIconRes
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_cross
    }

    override fun handleMiddleClick() {
        // bindEpnDetails shows the middle icon for an issuer on a COMPLETED note; clicking it asks
        // for the image permission and then uploads or opens the note document.
        requestPermission(PermissionType.IMAGE) { granted ->
            handleEpnAction(granted)
        }
    }

    override fun handleRightClick() {
        // Delegates to the activity's back press rather than navigating here directly.
        activity?.onBackPressed()
    }

    // endregion

    // region Abstract/Override Helpers

    override fun inflateBinding(): SettlementRequestDetailsBinding {
        // Builds the view binding that the rest of the screen reads as binding.
        return SettlementRequestDetailsBinding.inflate(layoutInflater)
    }

    // endregion
}
