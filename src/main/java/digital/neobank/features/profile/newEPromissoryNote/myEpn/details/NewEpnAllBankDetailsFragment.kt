/*
 * Shows the details of one electronic promissory note chosen from a history list, and lets the
 * user open its documents or ask for settlement. The selected item comes from the navigation
 * arguments. Its issuer identity number and treasury id drive loadEpnsForIssuer, both when the
 * view is created and on every activity live event. The view model's fileView result then feeds
 * populateDetails, which fills the amount, status, owner and issuer sections. The toolbar's left
 * action reads that same fileView value to upload or list documents. The settlement button checks
 * the digital signature status before offering settlement.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.NewEpnAllBankDetailsBinding
import digital.neobank.core.extentions.copyToClipboard
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setTintColorStateList
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.bindAllBankText
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems
import digital.neobank.features.profile.newEPromissoryNote.ClientType
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionRequest
import digital.neobank.features.profile.newEPromissoryNote.EPNDocumentType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.ePromissoryNote.EpnActionType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsResponse
import digital.neobank.features.profile.newEPromissoryNote.HovitaRoleType
import digital.neobank.features.profile.newEPromissoryNote.toDetailsDownloadDto
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.R

/**
 * Screen bound to EpnPromissoryNoteViewModel. It holds no copy of the loaded details: every
 * handler reads viewModel.fileView or the navigation item at the moment it runs.
 */
class NewEpnAllBankDetailsFragment : BaseFragment<EpnPromissoryNoteViewModel, NewEpnAllBankDetailsBinding>() {
    /**
     * The history row passed in through the navigation arguments. It stays null when the fragment
     * has no arguments, and then nothing is loaded and the settlement button does nothing.
     */
    private var items: AllEpnHistoryItems? = null
    /**
     * Set from items in onViewCreated and read by handleLeftClick to decide which document the
     * left toolbar action works on. A null role makes that action skip the upload or navigation
     * step.
     */
    var roleType: HovitaRoleType? = null

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Drawable id returned by getLeftIconRes for the toolbar's left icon.
     */
    private val layoutId: Int = R.drawable.ic_toolbar_left

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    /**
     * Does nothing unless fileView has produced a response and a role is known. GUARANTOR uploads
     * the guarantee document for the user's own identity number. PREVIOUS_OWNER uploads the
     * endorsement made to the user. ISSUER and CURRENT_OWNER either upload the promissory document
     * or open the documents list.
     */
    override fun handleLeftClick() {
        val response = viewModel.fileView.value
        val role = roleType
        if (response != null && role != null) {
            when (role) {
                HovitaRoleType.GUARANTOR -> {
                    viewModel.uploadDocument(
                        EPNDocumentType.GUARANTEE,
                        response.userIdentityNumber,
                        response.treasuryId.orEmpty()
                    )
                }

                HovitaRoleType.PREVIOUS_OWNER -> {
                    // Looks for the first endorsement whose recipient is the current user. Because
                    // the match is on equality, the id found is the user's own identity number. If
                    // there are no endorsements or none match, the result is an empty string.
                    val recipientId = response.endorsements
                        ?.firstOrNull { it.recipientIdentityNumber == response.userIdentityNumber }
                        ?.recipientIdentityNumber
                        .orEmpty()

                    // With no matching endorsement the method returns here, so no upload happens
                    // and the epnDocument observer below is not registered on this tap.
                    if (recipientId.isEmpty()) return

                    viewModel.uploadDocument(EPNDocumentType.ENDORSEMENT, recipientId, response.treasuryId.orEmpty())
                }

                HovitaRoleType.ISSUER, HovitaRoleType.CURRENT_OWNER -> {
                    // Both flags must be exactly false, so a null isEndorsed or isGuaranteed
                    // counts as changed. Example: isEndorsed=false, isGuaranteed=false, status
                    // COMPLETED uploads the promissory document. The same note with
                    // isGuaranteed=true goes to the documents list instead.
                    val isNotChanged = response.isEndorsed == false && response.isGuaranteed == false
                    val isNotSettled = !(response.statusType == EPNStatusType.GRADUAL_SETTLED ||
                            response.statusType == EPNStatusType.SETTLED)

                    if (isNotChanged && isNotSettled) {
                        viewModel.uploadDocument(
                            EPNDocumentType.PROMISSORY,
                            null,
                            response.treasuryId.orEmpty()
                        )
                    } else {
                        // A note that has been endorsed, guaranteed or settled can have several
                        // documents, so the response is converted and handed to the documents
                        // screen rather than uploaded here.
                        val dto = response.toDetailsDownloadDto()
                        val action =
                            NewEpnAllBankDetailsFragmentDirections.toEpnDocumentsFragment(dto)
                        findNavController().navigateSafely(action)
                    }
                }
            }
        }

        // Clearing earlier observers first keeps a single observer however often the action is
        // tapped, so one document result opens its URL only once. A document without a content URL
        // opens nothing.
        viewModel.epnDocument.removeObservers(viewLifecycleOwner)
        viewModel.epnDocument.observe(viewLifecycleOwner) { document ->
            document.documentContentUrl?.let { url ->
                requireActivity().openLink(url)
            }
        }
    }

    override fun inflateBinding(): NewEpnAllBankDetailsBinding =
        NewEpnAllBankDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.epn_details_title),
            Gravity.RIGHT,
            R.color.toolbar
        )

        // Reads the selected item through the generated Safe Args class. A missing bundle leaves
        // items null.
        items = arguments?.let {
            NewEpnAllBankDetailsFragmentArgs.fromBundle(it).selectedItem
        }

        roleType = items?.roleType

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                if (items != null) {
                    if (items?.issuerIdentityNumber != null && items?.treasuryId != null)
                        viewModel.loadEpnsForIssuer(
                            issuerIdentityNumber = items!!.issuerIdentityNumber!!,
                            treasuryId = items!!.treasuryId!!
                        )
                }
            }

        // First load. Both the issuer identity number and the treasury id are required, and if
        // either is null the screen stays empty.
        if (items != null) {
            if (items?.issuerIdentityNumber != null && items?.treasuryId != null)
                viewModel.loadEpnsForIssuer(
                    issuerIdentityNumber = items!!.issuerIdentityNumber!!,
                    treasuryId = items!!.treasuryId!!
                )
        }

        // Every fileView emission redraws the details. The role comes from the navigation item,
        // the same value stored in roleType.
        viewModel.fileView.observe(viewLifecycleOwner) { response ->
            populateDetails(response, items?.roleType)
        }
    }

    /**
     * The field bindings run only for a non-null response. The treasury id copy action and the
     * settlement button are set up even when the response is null. In that case the copy action
     * copies an empty string and the button stays hidden.
     */
    private fun populateDetails(response: GetEpnDetailsResponse?, roleType: HovitaRoleType?) {
        response?.let { epn ->
            setOnLeftClick { }

            // A missing amount is shown as zero rather than left blank.
            binding.tvAmountOfPromissoryNoteResult.setFormattedAmount(epn.amount ?: 0.0)

            binding.tvStatusResult.text =
                epn.statusType?.getText(requireContext()) ?: getString(R.string.empty_value)

            // The status tint is applied only when the status supplies a background colour.
            // Otherwise the view keeps its previous tint.
            epn.statusType?.getBackgroundColor()?.let { backgroundColor ->
                binding.tvStatusResult.setTintColorStateList(backgroundColor)
            }

            binding.tvTreasuryIDResult.text = epn.treasuryId ?: getString(R.string.empty_value)

            binding.tvRoleTypeResult.text =
                roleType?.getRoleType(requireContext()) ?: getString(R.string.empty_value)

            binding.tvPromissoryCreationDateResult.text =
                epn.promissoryCreationDate ?: getString(R.string.empty_value)

            binding.tvPersianDueDateResult.text = epn.persianDueDate ?: getString(R.string.empty_value)

            binding.tvAgentBankNameResult.text = epn.agentBankName ?: getString(R.string.empty_value)

            binding.ownerContainer.setVisible(true)

            // The owner rows are generic label/value pairs whose labels depend on the client type.
            // bindAllBankText sets the label and returns an object whose result view is filled in
            // the same statement. The pay-to-bank row is hidden for every known type.
            when (epn.ownerClientType) {
                ClientType.INDIVIDUAL -> {
                    bindAllBankText(R.string.label_full_name, binding.tvOwnerIssueDate)
                        .tvOwnerIssueDateResult.text = epn.ownerFullName ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_identity_number, binding.tvOwnerDueDate)
                        .tvOwnerDueDateResult.text =
                        epn.ownerIdentityNumber ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_cellphone, binding.tvOwnerBankName)
                        .tvOwnerBankNameResult.text = epn.ownerCellphone ?: getString(R.string.empty_value)

                    binding.tvOwnerPayToBank.setVisible(false)

                    binding.tvOwnerPayToBankResult.setVisible(false)
                }

                ClientType.COMPANY -> {
                    bindAllBankText(R.string.label_name, binding.tvOwnerIssueDate)
                        .tvOwnerIssueDateResult.text = epn.ownerFullName ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_identity_number, binding.tvOwnerDueDate)
                        .tvOwnerDueDateResult.text =
                        epn.ownerIdentityNumber ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_cellphone, binding.tvOwnerBankName)
                        .tvOwnerBankNameResult.text = epn.ownerCellphone ?: getString(R.string.empty_value)

                    binding.tvOwnerPayToBank.setVisible(false)

                    binding.tvOwnerPayToBankResult.setVisible(false)
                }

                // BANKINO owners get the foreign identity number and foreign cellphone labels in
                // place of the local ones.
                ClientType.BANKINO -> {
                    bindAllBankText(R.string.label_name, binding.tvOwnerIssueDate)
                        .tvOwnerIssueDateResult.text = epn.ownerFullName ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_foreign_identity_number, binding.tvOwnerDueDate)
                        .tvOwnerDueDateResult.text =
                        epn.ownerIdentityNumber ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_foreign_cellphone, binding.tvOwnerBankName)
                        .tvOwnerBankNameResult.text = epn.ownerCellphone ?: getString(R.string.empty_value)

                    binding.tvOwnerPayToBank.setVisible(false)

                    binding.tvOwnerPayToBankResult.setVisible(false)
                }

                else -> {
                    binding.tvOwnerIssueDate.setVisible(false)
                    binding.tvOwnerIssueDateResult.setVisible(false)
                    binding.tvOwnerDueDate.setVisible(false)
                    binding.tvOwnerDueDateResult.setVisible(false)
                    binding.tvOwnerBankName.setVisible(false)
                    binding.tvOwnerBankNameResult.setVisible(false)
                    binding.tvOwnerPayToBank.setVisible(false)
                    binding.tvOwnerPayToBankResult.setVisible(false)
                }
            }

            binding.issuerContainer.setVisible(true)

            // Issuer rows follow the same pattern as the owner rows, plus an IBAN row. Unlike the
            // other values, the IBAN has no empty-value fallback, so a null IBAN leaves that row's
            // text empty.
            when (epn.issuerClientType) {
                ClientType.INDIVIDUAL -> {
                    bindAllBankText(R.string.label_full_name, binding.tvIssuerName)
                        .tvIssuerNameResult.text = epn.issuerFullName ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_identity_number, binding.tvIssuerFamily)
                        .tvIssuerFamilyResult.text =
                        epn.issuerIdentityNumber ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_cellphone, binding.tvIssuerNationalCode)
                        .tvIssuerNationalCodeResult.text = epn.issuerCellphone ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_iban, binding.tvIssuerInfo4)
                        .tvIssuerInfo4Result.text = epn.issuerIbanNumber
                }

                ClientType.COMPANY -> {
                    bindAllBankText(R.string.label_name, binding.tvIssuerName)
                        .tvIssuerNameResult.text = epn.issuerFullName ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_identity_number, binding.tvIssuerFamily)
                        .tvIssuerFamilyResult.text =
                        epn.issuerIdentityNumber ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_cellphone, binding.tvIssuerNationalCode)
                        .tvIssuerNationalCodeResult.text = epn.issuerCellphone ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_iban, binding.tvIssuerInfo4)
                        .tvIssuerInfo4Result.text = epn.issuerIbanNumber
                }

                // BANKINO issuers use the foreign identity and foreign cellphone labels.
                ClientType.BANKINO -> {
                    bindAllBankText(R.string.label_name, binding.tvIssuerName)
                        .tvIssuerNameResult.text = epn.issuerFullName ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_foreign_identity_number, binding.tvIssuerFamily)
                        .tvIssuerFamilyResult.text =
                        epn.issuerIdentityNumber ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_foreign_cellphone, binding.tvIssuerNationalCode)
                        .tvIssuerNationalCodeResult.text = epn.issuerCellphone ?: getString(R.string.empty_value)

                    bindAllBankText(R.string.label_iban, binding.tvIssuerInfo4)
                        .tvIssuerInfo4Result.text = epn.issuerIbanNumber
                }

                else -> {
                    binding.tvIssuerName.setVisible(false)
                    binding.tvIssuerNameResult.setVisible(false)
                    binding.tvIssuerFamily.setVisible(false)
                    binding.tvIssuerFamilyResult.setVisible(false)
                    binding.tvIssuerNationalCode.setVisible(false)
                    binding.tvIssuerNationalCodeResult.setVisible(false)
                    binding.tvIssuerInfo4.setVisible(false)
                    binding.tvIssuerInfo4Result.setVisible(false)
                }
            }
        }

        // The listener is replaced on every redraw, so it always copies the treasury id of the
        // latest response and then confirms with a snackbar.
        binding.tvTreasuryIDResult.setOnDebouncedClickListener(action = {
            val treasuryId = response?.treasuryId ?: ""
            requireContext().copyToClipboard(treasuryId, getString(R.string.treasury_id_copied))
            showSnackbar(R.color.accent, getString(R.string.treasury_id_copied))
        })

        // Settlement is shown only to the current owner of a COMPLETED note. Any other role or
        // status, or a null response, hides the button.
        binding.btnSettlementRequest.setVisible(
            roleType == HovitaRoleType.CURRENT_OWNER && response?.statusType == EPNStatusType.COMPLETED
        )

        // The enabled state uses the same condition as visibility, so a visible button is always
        // enabled.
        binding.btnSettlementRequest.setEnabledSelected(
            roleType == HovitaRoleType.CURRENT_OWNER && response?.statusType == EPNStatusType.COMPLETED
        )

        binding.btnSettlementRequest.text = getString(R.string.settlement_request)

        // The settlement request uses the navigation item, not the loaded response, so it still
        // works for the current item if fileView lags behind. Observers are cleared before
        // fetchDigitalSignature so repeated taps react to each result only once.
        binding.btnSettlementRequest.setOnDebouncedClickListener(action = {
            items?.let { epn ->
                viewModel.validationLiveData.removeObservers(viewLifecycleOwner)
                viewModel.fetchDigitalSignature(false)
                // Settlement is only offered once the user's digital signature has been issued
                viewModel.validationLiveData.observe(viewLifecycleOwner) { result ->
                    val (lastRequest, _) = result
                    // resolveStatus turns the last signature request into a status and a model
                    // whose description explains that status to the user.
                    val (status, statusModel) =
                        DigitalSignatureVerifier.resolveStatus(requireContext(), lastRequest)

                    if (status == UserDigitalSignatureRequestStatus.ISSUED) {
                        showSettlementDialog(
                            getString(R.string.settlement_dialog_message),
                            getString(R.string.settlement_dialog_confirm),
                            epn
                        )
                    } else {
                        // Any status other than ISSUED shows the signature prompt with that
                        // status's description.
                        showDigitalSignatureDialog(statusModel.description)
                    }
                }
            }
        })
    }

    /**
     * Builds a non-cancelable confirmation dialog from the shared optional-dialog layout. The
     * title uses the confirm string, and the message comes from the caller.
     */
    private fun showSettlementDialog(
        message: String,
        confirmText: String,
        epn: AllEpnHistoryItems
    ) {
        // Declared before the click lambdas so they can capture it. It is assigned before show(),
        // so by the time a button can be tapped the !! reads are non-null.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detail = getString(R.string.settlement_dialog_confirm)
        val image = R.drawable.ic_settlement_dialog
        val cancelText = getString(R.string.settlement_dialog_cancel)
        val confirmColor = R.color.accent

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            this.txtOptionalDialogTitle.text = detail

            this.btnOptionalDialogConfirm.apply {
                this.setTypeface(this.typeface, Typeface.BOLD)
                this.setTextColor(ContextCompat.getColor(activity, confirmColor))
            }

            if (image != 0) {
                this.imgOptionalDialog.setImageResource(image)
                this.imgOptionalDialog.setVisible(true)
            }

            this.btnOptionalDialogConfirm.text = confirmText
            this.btnOptionalDialogCancel.text = cancelText

            // Confirming builds a SETTLEMENT action request from the item's issuer identity number
            // and treasury id. It then navigates to the amount screen with the amount text exactly
            // as displayed, which means the formatted string, before dismissing.
            this.btnOptionalDialogConfirm.setOnDebouncedClickListener(action = {
                val requestBody = CreateEpnActionRequest(
                    EpnActionType.SETTLEMENT,
                    null,
                    epn.issuerIdentityNumber,
                    epn.treasuryId
                )

                val action =
                    NewEpnAllBankDetailsFragmentDirections.toNewEpnSettlementAmountFragment(
                        requestBody,
                        binding.tvAmountOfPromissoryNoteResult.text.toString()
                    )
                findNavController().navigateSafely(action)
                dialog!!.dismiss()
            })

            this.btnOptionalDialogCancel.setOnDebouncedClickListener(action = {
                dialog!!.dismiss()
            })

            this.txtOptionalDialogMessage.text = message
        }

        // Back presses and outside taps cannot close the dialog, so it closes only through its two
        // buttons.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog

        createdDialog.show()
    }

    /**
     * Same dialog layout as the settlement dialog. It explains why settlement is unavailable,
     * using the signature status description as the message.
     */
    private fun showDigitalSignatureDialog(message: String) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val detail = getString(R.string.digital_signature_dialog_text)
        val image = R.drawable.ic_digital_signature_dialog
        // The title and the confirm button share one string resource.
        val confirmText = getString(R.string.digital_signature_dialog_text)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.accent

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            this.txtOptionalDialogTitle.text = detail

            this.btnOptionalDialogConfirm.apply {
                this.setTypeface(this.typeface, Typeface.BOLD)
                this.setTextColor(ContextCompat.getColor(activity, confirmColor))
            }

            if (image != 0) {
                this.imgOptionalDialog.setImageResource(image)
                this.imgOptionalDialog.setVisible(true)
            }

            this.btnOptionalDialogConfirm.text = confirmText
            this.btnOptionalDialogCancel.text = cancelText

            // Dismisses first, then asks the navigator to open the digital signature flow.
            this.btnOptionalDialogConfirm.setOnDebouncedClickListener(action = {
                dialog!!.dismiss()
                navigator.openDigitalSignature("")
            })

            this.btnOptionalDialogCancel.setOnDebouncedClickListener(action = {
                dialog!!.dismiss()
            })

            this.txtOptionalDialogMessage.text = message
        }

        // Non-cancelable for the same reason as the settlement dialog: only Confirm or Cancel
        // closes it.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog

        createdDialog.show()
    }
}
