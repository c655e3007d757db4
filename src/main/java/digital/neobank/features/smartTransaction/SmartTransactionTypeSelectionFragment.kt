/*
 * Lets the user pick how a smart transaction is carried out from a list of transfer types, then
 * sends the choice to the matching flow. Type lists arrive through the view model's
 * intraTransferType LiveData and fill an IntraTransferAdapter; a tap, or an automatic pick of the
 * preselected type, ends in processTransferType. POL, PAYA and SATNA requests are serialized with
 * Gson and handed to the navigator, SATNA_PLUS and SATNA_ULTRA first wait for bank account details
 * and the last digital signature request, and SHETAB runs a card-to-card flow with an optional OTP
 * step. Fields set by the click listener and by each list emission are read later by these flows;
 * on the automatic path they keep whatever value an earlier tap left.
 */
package digital.neobank.features.smartTransaction

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.RecyclerScrollBinding3

import com.google.gson.Gson

import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.toCardToCardRequest
import digital.neobank.core.util.toInternalTransactionRequest
import digital.neobank.core.util.toIntraTransferSubmitRequest
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferSubmitRequestDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto
import digital.neobank.features.intraBanksMoneyTransfer.SatnaType
import digital.neobank.features.profile.digitalSignature.DigitalSignatureStatusModel
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import digital.neobank.R

/**
 * Fragment screen backed by SmartTransactionViewModel whose view is a RecyclerScrollBinding3
 * holding the list of transfer types.
 */
class SmartTransactionTypeSelectionFragment : BaseFragment<SmartTransactionViewModel, RecyclerScrollBinding3>() {

    /**
     * Created in onCreate, before the view exists, so setupRecycler can attach it and set its
     * listener.
     */
    lateinit var adapter: IntraTransferAdapter
    /**
     * Set from the tapped item on every tap; the SHETAB flow and the OTP observers do nothing
     * while it is null.
     */
    private var destinationCardNumber: String? = null
    /**
     * Copied from the view model details on each tap and passed, normalized, to the intra-bank
     * details screen when the signature is ISSUED; null there becomes an empty string.
     */
    private var savedDestinationNumber: String? = null
    /**
     * Overwritten only when a list emission carries a non-null displaySaveDestination, otherwise
     * it keeps its last value, starting at false.
     */
    private var saveDestination: Boolean = false
    /**
     * Zero until setLeftIconRes is called, and getLeftIconRes returns whatever is stored.
     */
    private var leftIconResId = 0
    private val rightIconResId = R.drawable.ic_back

    override fun getLeftIconRes() = leftIconResId
    override fun getRightIconRes() = rightIconResId

    fun setLeftIconRes(resId: Int) {
        leftIconResId = resId
    }

    /**
     * Nested class holding a reference to the fragment, so it can write the fragment's private
     * fields before handing the tap to handleTransferTypeClick.
     */
    private class TransferTypeClickListener(private val fragment: SmartTransactionTypeSelectionFragment) : SmartTransactionTransferTypeListener {
        override fun onTransferTypeChanged(item: IntraTransferTypeDto) {
            fragment.destinationCardNumber = item.destinationCardNumber
            // Details are read afresh on every tap, unlike the automatic path in setupRecycler,
            // which uses the value read when the list was set up.
            val details = fragment.viewModel.getDetails()
            fragment.savedDestinationNumber = details?.savedDestinationNumber
            // The lambda runs only when handleTransferTypeClick decides no re-fetch is needed.
            fragment.handleTransferTypeClick(item) { fragment.processTransferType(item.processingType, item, details) }
        }
    }

    override fun inflateBinding() = RecyclerScrollBinding3.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter here, not in onViewCreated, keeps one adapter for the fragment
        // instance across view recreations.
        adapter = IntraTransferAdapter()
    }

    /**
     * Order matters: the toolbar is set, then the list and its observer, then the OTP and transfer
     * result observers, all tied to viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.smart_transaction_types), Gravity.RIGHT, R.color.color07)
        setupRecycler()
        observeTransferEvents()
    }

    /**
     * The right icon is the back arrow, so a tap on it leaves this screen.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun setupRecycler() {
        // Read once here and captured by the observer below, so automatic continuation uses this
        // snapshot even if the view model details change later.
        val details = viewModel.getDetails()
        with(binding.itemList) {
            adapter = this@SmartTransactionTypeSelectionFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Each emission is a triple of the type list, a flag that turns on automatic continuation,
        // and the processing type to continue with.
        viewModel.intraTransferType.observe(viewLifecycleOwner) { triple ->
            val (typesDto, directionCharge, primaryType) = triple
            val transferTypes = typesDto.transferTypes
            // A null list clears the adapter instead of leaving the previous types on screen.
            adapter.submitList(transferTypes ?: emptyList())
            typesDto.displaySaveDestination?.let { saveDestination = it }

            // Automatically continue with the preselected transfer type when it is ready to use
            if (directionCharge) {
                // Only the first type whose processingType equals the preselected one is
                // considered; if none matches, nothing happens.
                val selectedType = transferTypes?.firstOrNull { it.processingType == primaryType }
                details?.let { _details ->
                    if (isSatnaFamily(selectedType?.processingType)) {
                        // A SATNA family type continues only when it is enabled and already has a
                        // destination IBAN; otherwise the user has to tap it.
                        if (selectedType?.enabled == true && selectedType.destinationIban != null) {
                            processTransferType(selectedType.processingType, selectedType, _details)
                        }
                    } else if (selectedType?.processingType == IntraTransferProcessingType.INTERNAL) {
                        // INTERNAL continues only when enabled and carrying a destination account
                        // number; other types, including SHETAB, never continue on their own.
                        if (selectedType.enabled == true && selectedType.destinationAccountNumber != null) {
                            processTransferType(selectedType.processingType, selectedType, _details)
                        }
                    }
                }
            }
        }
        adapter.setListener(TransferTypeClickListener(this))
    }

    /**
     * Dispatches on processingType: INTERNAL opens mobile bank services, POL, PAYA and SATNA open
     * the intra-bank transfer screen, SATNA_PLUS and SATNA_ULTRA go through the digital signature
     * check, and SHETAB runs the card flow.
     */
    private fun processTransferType(
        processingType: IntraTransferProcessingType?,
        dto: IntraTransferTypeDto,
        details: DestinationNumbersDetails?
    ) {
        // A type without a processing type is ignored.
        if (processingType == null) return
        when (processingType) {
            IntraTransferProcessingType.INTERNAL -> {
                sendInternalTransfer(
                    dto.destinationAccountNumber,
                    details,
                    saveDestination,
                    dto.destinationIban ?: ""
                )
            }

            IntraTransferProcessingType.POL, IntraTransferProcessingType.PAYA, IntraTransferProcessingType.SATNA -> {
                this.submitStandardTransfer(dto, details)
            }
            IntraTransferProcessingType.SATNA_PLUS -> {
                this.submitSatnaTransfer(dto, details, SatnaType.SATNA_PLUS)
            }
            IntraTransferProcessingType.SATNA_ULTRA -> {
                this.submitSatnaTransfer(dto, details, SatnaType.SATNA_ULTRA)
            }
            IntraTransferProcessingType.SHETAB -> this.handleShetabTransfer()
        }
    }

    /**
     * Returns true for POL, PAYA, SATNA, SATNA_PLUS and SATNA_ULTRA, and false for INTERNAL,
     * SHETAB and null; callers use it to decide whether an IBAN is needed.
     */
    fun isSatnaFamily(type: IntraTransferProcessingType?): Boolean {
        return when (type) {
            IntraTransferProcessingType.POL,
            IntraTransferProcessingType.PAYA,
            IntraTransferProcessingType.SATNA,
            IntraTransferProcessingType.SATNA_PLUS,
            IntraTransferProcessingType.SATNA_ULTRA -> true
            else -> false
        }
    }

    private fun sendInternalTransfer(
        destinationAccountNumber: String?,
        details: DestinationNumbersDetails?,
        saveDestination: Boolean,
        iban: String
    ) {
        // Nothing is opened when either the account number or the details are null.
        destinationAccountNumber?.let { accountNum ->
            val request = details?.let {
                val destinationName =
                    viewModel.validationResult.value?.holderName ?: ""
                it.toInternalTransactionRequest(
                    accountNum,
                    iban,
                    destinationName
                )
            }
            request?.let {
                val requestJson = Gson().toJson(it)
                // The request crosses to the next screen as a JSON string together with the
                // saveDestination flag.
                navigator.openMobileBankServicesWithDetails(this, requestJson, saveDestination)
            }
        }
    }

    /**
     * Starts from loading the bank cards and reacts to the next savedCard value, so the outcome
     * depends on what the view model publishes there.
     */
    fun handleShetabTransfer() {
        destinationCardNumber?.let { cardNum ->
            viewModel.loadBankCards()
            // Any earlier observer is removed before a new one is added, so only one observer
            // reacts to the next card properties.
            viewModel.savedCard.removeObservers(viewLifecycleOwner)
            viewModel.savedCard.observe(viewLifecycleOwner) { properties ->
                if (properties == null) return@observe
                // A card counts as having CVV2 only when the field is neither null nor empty.
                val hasCvv2 = !properties.cvv2.isNullOrEmpty()
                val cvv2Required = viewModel.isError()
                val otpRequired = viewModel.isSelected()
                val details = viewModel.getDetails()
                val request = details?.toCardToCardRequest(properties, false, "", cardNum)
                // With OTP required, the request goes to requestCardOtp and the flow continues in
                // the otpResult observer; CVV2 is flagged only when the view model demands it and
                // the card has one, for example true and an empty cvv2 gives false.
                if (otpRequired) {
                    viewModel.requestCardOtp(properties.cardNumber, cvv2Required && hasCvv2)
                } else if (request != null) {
                    // Without OTP the card-to-card screen opens directly with a request that has
                    // an empty OTP.
                    val requestAndResponseCardDto = Gson().toJson(
                        RequestAndResponseSubmitCardDto(
                            cardToCardSubmitRequestDto = request,
                        )
                    )
                    navigator.openCardToCard(
                        viewModel.getSourceNumber(),
                        "FROM_OTP_AND_CVV2", requestAndResponseCardDto, Gson().toJson(properties)
                    )
                }
            }
        }
    }

    /**
     * POL, PAYA and SATNA requests carry no SatnaType; a missing wage becomes 0.0 and a missing
     * IBAN an empty string.
     */
    private fun submitStandardTransfer(dto: IntraTransferTypeDto, details: DestinationNumbersDetails?) {
        val type = dto.processingType ?: return
        val submitRequest = if (details != null) {
            val wage = dto.wage ?: 0.0
            val iban = dto.destinationIban ?: ""
            details.toIntraTransferSubmitRequest(
                wage,
                null,
                type,
                iban
            )
        } else null
        // With null details the request is null and submitIntraTransferResult opens nothing.
        submitIntraTransferResult(submitRequest, dto)
    }

    /**
     * Same request building as submitStandardTransfer, but with the given SatnaType, and it routes
     * through the signature check instead of straight to the transfer screen.
     */
    private fun submitSatnaTransfer(dto: IntraTransferTypeDto, details: DestinationNumbersDetails?, sType: SatnaType) {
        val type = dto.processingType ?: return
        val submitRequest = if (details != null) {
            val wage = dto.wage ?: 0.0
            val iban = dto.destinationIban ?: ""
            details.toIntraTransferSubmitRequest(
                wage,
                sType,
                type,
                iban
            )
        } else null
        // Only SATNA_PLUS maps to "FROM_SATNA_PLUS"; SATNA_ULTRA, and any other value, maps to
        // "FROM_SATNA_PLUS_ULTRA".
        val sTypeStr = if (sType == SatnaType.SATNA_PLUS) "FROM_SATNA_PLUS" else "FROM_SATNA_PLUS_ULTRA"
        // A null isDestinationAccountForCustomer counts as false, and no request is sent when
        // details were null.
        submitRequest?.let { submitSatnaRequest(it, sTypeStr, dto.isDestinationAccountForCustomer == true) }
    }

    /**
     * The request is serialized once, before observing, so every bank account emission reuses the
     * same JSON.
     */
    fun submitSatnaRequest(
        intraTransferSubmitRequestDto: IntraTransferSubmitRequestDto,
        satnaState: String,
        saveDestinationNumber: Boolean
    ) {
        val requestJson = Gson().toJson(intraTransferSubmitRequestDto)
        // Each call replaces the observers on the bank account LiveData and, inside it, on the
        // signature request, so repeated taps or repeated bank account emissions keep only one
        // observer of each.
        viewModel.bankAccountDetail.removeObservers(viewLifecycleOwner)
        viewModel.bankAccountDetail.observe(viewLifecycleOwner) { bankAccount ->
            viewModel.loadLastDigitalSignatureRequest()
            viewModel.lastDigitalSignatureRequest.removeObservers(viewLifecycleOwner)
            viewModel.lastDigitalSignatureRequest.observe(viewLifecycleOwner) { response ->
                submitSignatureResponse(requestJson, bankAccount, satnaState, saveDestinationNumber, response)
            }
        }
    }

    /**
     * Registers the three card-to-card observers once per view; they only act after the SHETAB
     * flow has set destinationCardNumber and savedCard.
     */
    fun observeTransferEvents() {
        // An OTP result rebuilds the card-to-card request with the received OTP and submits it;
        // the answer comes back through transferResult.
        viewModel.otpResult.observe(viewLifecycleOwner) {
            destinationCardNumber?.let { cvv1 ->
                val properties = viewModel.savedCard.value!!
                val details = viewModel.getDetails()
                val postCardToCardRequest = details?.toCardToCardRequest(
                    properties,
                    false,
                    it.otp,
                    cvv1
                )
                postCardToCardRequest?.let { request -> viewModel.submitCardToCard(request) }
            }
        }
        // The pair holds the submit result first and the request second; both go to the summary
        // screen, and a null source account number is sent as an empty string.
        viewModel.transferResult.observe(viewLifecycleOwner) {
            val cardProperties = viewModel.savedCard.value!!
            val requestAndResponseCardDto = Gson().toJson(
                RequestAndResponseSubmitCardDto(
                    cardToCardSubmitRequestDto = it.second,
                    cardToCardSubmitResultDto = it.first
                )
            )
            val properties = Gson().toJson(cardProperties)
            navigator.openCardToCard(
                it.first.sourceAccountNo ?: "",
                "FROM_SUMMERY", requestAndResponseCardDto, properties
            )
        }
        // A resent OTP reopens the OTP and CVV2 screen with a request that already carries the new
        // OTP.
        viewModel.resendOtpResult.observe(viewLifecycleOwner) {
            destinationCardNumber?.let { cvv1 ->
                val cardProperties = viewModel.savedCard.value!!
                val details = viewModel.getDetails()
                details?.toCardToCardRequest(
                    cardProperties,
                    false,
                    it.otp,
                    cvv1
                )?.let { request ->
                    val seventhString = Gson().toJson(
                        RequestAndResponseSubmitCardDto(
                            cardToCardSubmitRequestDto = request,
                        )
                    )
                    val properties = Gson().toJson(cardProperties)
                    navigator.openCardToCard(
                        viewModel.getSourceNumber(),
                        "FROM_OTP_AND_CVV2", seventhString, properties
                    )
                }
            }
        }
    }

    /**
     * Re-requests the type list for the given type with the current amount, source and smart
     * numbers; the answer arrives through intraTransferType, where automatic continuation can pick
     * it up.
     */
    fun startTransferFor(type: IntraTransferProcessingType) {
        val viewModel = viewModel
        viewModel.fetchIntraTransferType(
            type,
            viewModel.getAmount(),
            true,
            viewModel.getSourceNumber(),
            viewModel.getSmartNumber(),
            true
        )
    }

    /**
     * Decides between re-fetching the type list and running the navigation lambda.
     */
    fun handleTransferTypeClick(item: IntraTransferTypeDto, navigation: () -> Unit) {
        // Enabled SATNA family types without an IBAN, and enabled INTERNAL types without an
        // account number, cannot be submitted yet, so their details are fetched first.
        val satnaTypeNeedsDestIban = item.enabled == true && isSatnaFamily(item.processingType) && item.destinationIban == null
        val internalNeedsDestAccount = item.enabled == true && item.processingType == IntraTransferProcessingType.INTERNAL && item.destinationAccountNumber == null
        when {
            // Disabled items and items already holding their destination fall to the else branch
            // and run the navigation directly.
            satnaTypeNeedsDestIban || internalNeedsDestAccount -> item.processingType?.let {
                startTransferFor(
                    it
                )
            }
            else -> navigation.invoke()
        }
    }

    private fun handleSignatureStatus(
        signatureStatus: UserDigitalSignatureRequestStatus?,
        statusModel: DigitalSignatureStatusModel,
        requestJson: String,
        bankAccountJson: String,
        responseJson: String,
        satnaStatus: String,
        saveDestinationNumber: Boolean
    ) {
        // When the status is null the dialog is shown here and the function returns.
        signatureStatus ?: return showTransferDialog(statusModel.description)
        // Only ISSUED lets the transfer continue; REMOVED, CANCELED, WAIT_FOR_VERIFY, REJECTED and
        // any other status show the dialog with the status description.
        when (signatureStatus) {
            UserDigitalSignatureRequestStatus.REMOVED,
            UserDigitalSignatureRequestStatus.CANCELED,
            UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY,
            UserDigitalSignatureRequestStatus.REJECTED -> {
                showTransferDialog(statusModel.description)
            }
            UserDigitalSignatureRequestStatus.ISSUED -> {
                // The details screen receives the saveDestination field, set by the list emission,
                // as well as the saveDestinationNumber argument, which comes from the tapped type.
                navigator.openIntraBankTransferDetails(
                    satnaStatus,
                    requestJson,
                    bankAccountJson,
                    viewModel.getHolderName(),
                    saveDestination,
                    responseJson,
                    saveDestinationNumber,
                    savedDestinationNumber?.normalizeNumber() ?: ""
                )
            }
            else -> {
                showTransferDialog(statusModel.description)
            }
        }
    }

    /**
     * A null request opens nothing; otherwise both the request and the chosen type travel as JSON.
     */
    fun submitIntraTransferResult(
        transferRequest: IntraTransferSubmitRequestDto?,
        type: IntraTransferTypeDto
    ) {
        transferRequest?.let { transferDto ->
            val transferJson = Gson().toJson(transferDto)
            val typeJson = Gson().toJson(type)
            navigator.openIntraBankTransfer(
                "FROM_SUMMERY", transferJson,
                typeJson, viewModel.getAmount(), viewModel.getHolderName(), saveDestination
            )
        }
    }

    private fun submitSignatureResponse(
        requestJson: String,
        dto: BankAccountDetilDto,
        satnaStatus: String,
        saveDestinationNumber: Boolean,
        signatureResponse: GetLastRequestUserDigitalSignatureResponse
    ) {
        // The verifier turns the raw response into a status and a model whose description is shown
        // in the dialog when the status does not allow the transfer.
        val (signatureStatus, statusModel) = DigitalSignatureVerifier.resolveStatus(requireContext(), signatureResponse)
        val dtoJson = Gson().toJson(dto)
        val responseJson = Gson().toJson(signatureResponse)
        handleSignatureStatus(
            signatureStatus,
            statusModel,
            requestJson,
            dtoJson,
            responseJson,
            satnaStatus,
            saveDestinationNumber
        )
    }

    /**
     * The dialog offers two exits: confirm dismisses it and opens the digital signature flow,
     * cancel dismisses it and finishes the host activity.
     */
    private fun showTransferDialog(description: String?) {
        // Declared before the click listeners and assigned only after create, so the listeners
        // read the dialog that exists by the time a button can be tapped.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.sorry)
        val icon = R.drawable.ic_cancel
        val confirmTitle = getString(R.string.sorry)
        val cancelTitle = hostActivity.getString(R.string.return_payment)
        val confirmColor = R.color.color12
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
            activity?.finish()
        }
        dialogBinding.tvOptionalDialogDescription.text = description
        // The dialog cannot be dismissed by back or an outside tap, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }
}
