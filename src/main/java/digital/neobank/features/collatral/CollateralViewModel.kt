package digital.neobank.features.collatral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay
import android.content.SharedPreferences
import digital.neobank.core.extentions.getPreference
import digital.neobank.core.util.BankAccount
import digital.neobank.features.register.SignUpSessionStore
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralItemsListResponse
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFoundCollateralContractResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralOptionsResponse
import digital.neobank.features.collatral.brokersAsCollatral.IntroType
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFundCollateralWageResponse
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem
import digital.neobank.core.util.UserAccountDto
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse
import digital.neobank.features.collatral.brokersAsCollatral.GetUserFoundCollateralsResponse
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.newEPromissoryNote.EpnService2
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto

class CollateralViewModel(
    private val collateralRepository: CollateralRepository,
    private val profileApiService: ProfileApiService,
    private val biometricUtility: BiometricKeyEncryptor,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val epnRepository: EpnService2,
    private val preferenceManager: SharedPreferences,
    private val signUpSessionStore: SignUpSessionStore,
    bankPaymentRepository: BankCardPaymentRepository
) : BankCardPaymentViewModel(bankPaymentRepository) {

    var guaranteed: Boolean = false
    var contractId: String? = null
    var guaranteeRequired: Boolean = false
    var submitted: Boolean = false
    // The bond the collateral is for (the cheque home screen: CHEQUE, MAIN_PAGE …) and whether one collateral is needed.
    var bondType: String? = null
    var singleCollateral: Boolean = false

    private var _selectedAccountId: String? = null
    var selectedAccountId: String?
        get() = _selectedAccountId
        set(value) { _selectedAccountId = value }

    private var _selectedSayadId: String? = null
    var selectedSayadId: String?
        get() = _selectedSayadId
        set(value) { _selectedSayadId = value }

    private val _collaterals = EventLiveData<ArrayList<String>?>()
    /**
     * Exposed under a Sayad-specific name; setSayadIds writes to it and null is allowed.
     */
    val sayadIds: EventLiveData<ArrayList<String>?> get() = _collaterals

    private val _model = EventLiveData<CollateralModel>()

    val model: EventLiveData<CollateralModel> get() = _model

    // The results of the cheque, contract, fund-collateral and pin calls below.
    val fundingOptions = MutableLiveData<RegisterChequeResponse>()
    val pendingSignatures = MutableLiveData<RegisterChequeResponse>()
    val guaranteeSummary = MutableLiveData<SignFoundCollateralResponse>()
    val collateralSummary = MutableLiveData<Pair<Boolean, SignFoundCollateralResponse>>()
    val fundingStatus = MutableLiveData<BrokerCollateralConfirmResponse>()
    val loanOffers = MutableLiveData<SubmitFundCollateralWageResponse>()
    val loanDetailsData = MutableLiveData<String>()
    val contractTypeEvents = MutableLiveData<Boolean>()

    override fun loadData() {}

    // The product types the customer may give collateral for, the chosen one and its calculation.
    var productType: String? = null
    val productList = MutableLiveData<List<GetProductsItemResponse>>()
    val productItem = MutableLiveData<GetProductsItemResponse>()
    val bankAccounts = MutableLiveData<ProviderCollateralProductsResponse>()

    fun refreshCollateralStatus() {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getProducts().fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); productList.value = it })
        }
    }

    fun fetchProducts(
        productType: String,
        needCollateral: Long? = null,
        advanceMoneyId: Long? = null,
        needOneCollateral: Boolean = false,
        needGuarantoorCollateral: Boolean = false,
        bondType: String? = null,
        sayadIds: ArrayList<String>? = null
    ) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.calculateCollateral(
                productType, needCollateral, advanceMoneyId, needOneCollateral, needGuarantoorCollateral, bondType, sayadIds
            ).fold({ onFailure(it as Failure) }, { setProgressFlag(false); bankAccounts.value = it })
        }
    }

    fun setSayadIds(sayadIds: ArrayList<String>?) {
        // A null list is posted as is, letting observers clear their selection.
        _collaterals.postValue(sayadIds)
    }

    fun updateCollateralModelFromStep(step: GetSyncedAdvanceMoneyStepStatusListResponse?, isNewBond: Boolean) {
        // The initiation amount wins over the requested amount; when both are null, or step is
        // null, amount stays null rather than zero.
        val amount = step?.collateralStepInitiationAmount?.toLong()
            ?: step?.requestedAmount?.toLong()

        // A null step or a missing flag counts as false, so a null response yields a non-single,
        // non-guaranteed model with bondType USAGE.
        val single = step?.needSingleCollateral ?: false
        val guaranteed = step?.collateralHasToBeGuaranteed ?: false

        _model.postValue(
            CollateralModel(
                amount = amount,
                needOneCollateral = single,
                needGuaranteedCollateral = guaranteed,
                bondType = "USAGE",
            )
        )
    }

    fun updateGuaranteeModel(response: GetSyncedGuaranteeFlowStepsResponse?) {
        // The guarantor initiation amount takes priority over guaranteeAmount; with both absent
        // the model carries a null amount.
        val amount = response?.guarantorCollateralStepInitiationAmount?.toLong()
            ?: response?.guaranteeAmount?.toLong()

        val single = response?.needSingleCollateral ?: false
        val guaranteed = response?.collateralHasToBeGuaranteed ?: false

        // Unlike updateCollateralModelFromStep, the bond type here is always GUARANTEE, which
        // tells the two flows apart downstream.
        _model.postValue(
            CollateralModel(
                amount = amount,
                needOneCollateral = single,
                needGuaranteedCollateral = guaranteed,
                bondType = "GUARANTEE",
            )
        )
    }

    // fold takes the failure handler first and the success handler second
    private suspend fun stringResultCoroutine(id: String) {
        // The failure branch goes to onFailure, which does not touch progressFlag.
        collateralRepository.registerCheque(id).fold(
            { onFailure(it as Failure) },
            { onSuccessRegisterCheque(it as RegisterChequeResponse) })
    }

    private fun onSuccessRegisterCheque(response: RegisterChequeResponse) {
        // Only the success path clears the flag here, and this call never set it to true itself.
        setProgressFlag(false)
        fundingOptions.value = response
    }

    private suspend fun verifyChequeCoroutine(id: String) {
        collateralRepository.returnCheque(id).fold(
            { onFailure(it as Failure) },
            { onSuccessReturnCheque(it as RegisterChequeResponse) })
    }

    private fun onSuccessReturnCheque(response: RegisterChequeResponse) {
        setProgressFlag(false)
        pendingSignatures.value = response
    }

    private suspend fun signContractCoroutine(id: String, type: ContractType, signContractRequest: SignContractRequest) {
        setProgressFlag(true)
        collateralRepository.signCollateralContract(id, type, signContractRequest).fold(
            { onFailure(it as Failure) },
            { onSuccessSignCollateral(it as SignFoundCollateralResponse) }
        )
    }

    fun onSuccessSignCollateral(response: SignFoundCollateralResponse) {
        guaranteeSummary.value = response
        setProgressFlag(false)
    }

    private suspend fun isCollateralAvailableCoroutine(type: ContractType, fromEligibilityScreen: Boolean) {
        // Without a contract id there is nothing to query, so this returns without a request and
        // leaves every observed value unchanged.
        val cId: String = contractId ?: return
        collateralRepository.getContractSignStatus(cId, type).fold(
            { onFailure(it as Failure) },
            { onSuccessIsCollateralAvailable(fromEligibilityScreen, it as SignFoundCollateralResponse) }
        )
    }

    private fun onSuccessIsCollateralAvailable(fromEligibilityScreen: Boolean, response: SignFoundCollateralResponse) {
        // The flag travels with the response so the observer can tell which screen started the check.
        collateralSummary.value = Pair(fromEligibilityScreen, response)
        setProgressFlag(false)
    }

    private suspend fun submitCollateralCoroutine(submitFoundCollateralRequest: SubmitFoundCollateralRequest) {
        setProgressFlag(true)
        // The progress flag is already true at this point, so an early return here skips the success
        // handler that clears it.
        val cId: String = contractId ?: return
        collateralRepository.submitFundCollateral(cId, submitFoundCollateralRequest).fold(
            { onFailure(it as Failure) },
            { onSuccessSubmitFound(it as BrokerCollateralConfirmResponse) }
        )
    }

    private fun onSuccessSubmitFound(response: BrokerCollateralConfirmResponse) {
        fundingStatus.value = response
        setProgressFlag(false)
    }

    private suspend fun submitCollateralWageCoroutine() {
        setProgressFlag(true)
        // The progress flag is already true at this point, so an early return here skips the success
        // handler that clears it.
        val cId: String = contractId ?: return
        collateralRepository.submitFundCollateralWage(cId).fold(
            { onFailure(it as Failure) },
            { onSuccessSubmitWage(it as SubmitFundCollateralWageResponse) }
        )
    }

    /** Submits the request's (contractId) wage, paid from the account the wage was asked for; the answer is in loanOffers. */
    fun loadCollateralProfile() {
        viewModelScope.launch { submitCollateralWageCoroutine() }
    }

    private fun onSuccessSubmitWage(response: SubmitFundCollateralWageResponse) {
        loanOffers.value = response
        setProgressFlag(false)
    }

    private suspend fun transactionPinSetCoroutine(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        setProgressFlag(true)
        profileApiService.confirmTransactionPin(transactionPinSetRequestDto).fold(
            { onFailure(it as Failure) },
            { onSuccessTransactionPin(transactionPinSetRequestDto) }
        )
    }

    private fun onSuccessTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        setProgressFlag(false)
        // The success value from the service is ignored, and the pin from the outgoing request is
        // published instead.
        loanDetailsData.value = transactionPinSetRequestDto.transactionPin
    }

    private suspend fun booleanResultCoroutine(pin: String) {
        setProgressFlag(true)
        // The result arrives through the callback, not a return value, so progress is cleared inside
        // handleSuccessBoolean.
        biometricUtility.storeEncryptedPin(pin) { handleSuccessBoolean(it) }
    }

    private fun handleSuccessBoolean(success: Boolean) {
        setProgressFlag(false)
        if (success) {
            // Both outcomes are published, so an observer receives a value whether storing the pin
            // worked or not.
            contractTypeEvents.value = true
        } else {
            contractTypeEvents.value = false
        }
    }

    // The customer's cheques given as collateral (the cheque list), the one opened and its return (settlement).
    private val chequesPagingData = MutableLiveData<PagingData<ChequeRequest>>()
    private val chequeDetails = MutableLiveData<ChequeRequest>()
    private val chequeDetailsEvent = EventLiveData<ChequeRequest>()
    private var chequesJob: Job? = null

    /** Where the cheque screens were opened from: the bond type the cheque home set (MAIN_PAGE, CHEQUE, …). */
    fun getFromWhere(): String? = bondType

    fun getChequesPagingData(): LiveData<PagingData<ChequeRequest>> = chequesPagingData

    /** Pages the customer's cheques again from the first page (the previous pager stops). */
    fun reloadCheques() {
        chequesJob?.cancel()
        chequesJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (collateralRepository.observeCollaterals() as Flow<PagingData<ChequeRequest>>)
                .cachedIn(this)
                .collect { chequesPagingData.value = it }
        }
    }

    fun fetchChequeDetails(id: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getCheque(id).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); chequeDetails.value = it; chequeDetailsEvent.value = it })
        }
    }

    /** The cheque fetched last, once for each fetch. */
    fun getChequeDetailsEvent(): LiveData<ChequeRequest> = chequeDetailsEvent

    /** The cheque fetched last (its details screen reads it). */
    fun getSharedCollaterals(): LiveData<ChequeRequest> = chequeDetails

    /** The answer to the cheque's return request. */
    fun getPendingSignatures(): LiveData<RegisterChequeResponse> = pendingSignatures

    /** Asks the bank to return (settle) the cheque given as collateral. */
    fun removeCollateral(id: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            verifyChequeCoroutine(id)
        }
    }

    // The customer's collaterals (my collaterals), paged with the filters applied; the fund collateral opened.
    private val collateralsPaging = MutableLiveData<Pair<PagingData<Items>, Boolean>>()
    private val collateralsRefreshed = EventLiveData<Boolean>()
    private val fundCollateral = EventLiveData<UserFundCollateralItem>()
    private var collateralsJob: Job? = null

    /** The pages of the customer's collaterals, with whether filters chose them. */
    fun collateralsPagingData(): LiveData<Pair<PagingData<Items>, Boolean>> = collateralsPaging

    /** A new list of collaterals was asked for (the list goes back to its top). */
    fun listRefreshedEvent(): LiveData<Boolean> = collateralsRefreshed

    /** Stops paging the collaterals listed last. */
    fun clearPagingData() {
        collateralsJob?.cancel()
    }

    /** Pages the customer's collaterals of these statuses and collateral types (null: all). */
    fun loadCollaterals(statuses: List<String>? = null, collateralTypes: List<String>? = null, isFiltered: Boolean = false) {
        collateralsJob?.cancel()
        collateralsRefreshed.value = true
        collateralsJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (collateralRepository.getMyCollaterals(null, null, null, collateralTypes, null, statuses) as Flow<PagingData<Items>>)
                .cachedIn(viewModelScope)
                .collect { collateralsPaging.value = Pair(it, isFiltered) }
        }
    }

    fun fetchFundCollateral(id: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getFundCollateral(id).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); fundCollateral.value = it })
        }
    }

    /** The fund collateral fetched last, once for each fetch. */
    fun fundCollateralResult(): LiveData<UserFundCollateralItem> = fundCollateral

    /** The title of the product the customer chose to give collateral for. */
    fun getSelectedProductTitle(): String? = productItem.value?.title

    // The collateral amount the way chosen has to cover (a cheque's minimum amount, a fund collateral's amount).
    private var neededCollateralAmount: Long? = null
    fun setCollateralId(amount: Long?) { neededCollateralAmount = amount }
    fun getCollateralId(): Long? = neededCollateralAmount

    // The customer's last digital signature request (a promissory note or fund collateral needs an issued one) and last note.
    val loanRequests = EventLiveData<GetLastRequestUserDigitalSignatureResponse>()
    val lastEpn = EventLiveData<GetLastEpnResponse>()

    fun loadGuaranteeFlow() {
        viewModelScope.launch {
            setProgressFlag(true)
            digitalSignatureRepository.getLastDigitalSignature().fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); loanRequests.value = it })
        }
    }

    fun loadLastEpn() {
        viewModelScope.launch {
            setProgressFlag(true)
            epnRepository.getLastEpn().fold({ onFailure(it as Failure) }, { setProgressFlag(false); lastEpn.value = it })
        }
    }

    // An electronic cheque as collateral: the bank's hints for its Sayad ID, the registry's answer for the ID entered.
    private val chequeHints = MutableLiveData<HintsChequesResponse>()
    private val chequeInquiry = EventLiveData<InquiryChequeResponse>()

    /** Loads the bank's hints for a cheque's Sayad ID (its length, what the cheque must be). */
    fun refreshAccountData() {
        viewModelScope.launch {
            collateralRepository.getChequeHints().fold({ onFailure(it as Failure) }, { chequeHints.value = it })
        }
    }

    fun getOtpResult(): LiveData<HintsChequesResponse> = chequeHints

    /** Asks the Sayad registry for the cheque [sayadId], which has to cover [id] (the collateral needed) for the product. */
    fun fetchSayadRecord(id: Long?, sayadId: String, collateralProductType: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.inquiryCheque(InquiryChequeRequest(id, sayadId, collateralProductType)).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); chequeInquiry.value = it })
        }
    }

    /** The registry's answer for the cheque entered last. */
    fun getGuarantorList(): LiveData<InquiryChequeResponse> = chequeInquiry

    /** Registers the inquired cheque request as collateral. */
    fun cancelCollateral(id: String) {
        viewModelScope.launch {
            setProgressFlag(true)
            stringResultCoroutine(id)
        }
    }

    /** The answer to the cheque's registration. */
    fun getFundingOptions(): LiveData<RegisterChequeResponse> = fundingOptions

    // Funds (broker units) as collateral: where the customer's last request stands, and its wage.
    val fundCollateralRequestProgress = EventLiveData<GetFundCollateralRequestProgressResponse>()
    val fundCollateralWage = EventLiveData<GetFundCollateralWageResponse>()
    val fundCollateralAccount = MutableLiveData<UserAccountDto>()

    fun getFundCollateralAccountNumber(): String? = selectedAccountId

    fun selectFundCollateralAccount(id: String) {
        selectedAccountId = id
    }

    fun setLoanRequestId(id: String?) {
        contractId = id
    }

    /** Where a fund collateral of [amount] for this loan request (selectedSayadId) stands; [accountNumber] pays its wage. */
    fun loadFundCollateralRequestProgress(amount: Long, accountNumber: String) {
        selectedAccountId = accountNumber
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getNextFundCollateralAction(amount, selectedSayadId).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); fundCollateralRequestProgress.value = it })
        }
    }

    fun loadFundCollateralWage() {
        val id = contractId ?: return
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getFundCollateralWages(id, selectedAccountId).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); fundCollateralWage.value = it })
        }
    }

    // The collateral home: the report of the customer's collaterals (totals per type) and their fund collaterals.
    val collateralsReport = MutableLiveData<GetUserCollateralsReportResponse>()
    val signedContracts = EventLiveData<GetUserFoundCollateralsResponse>()

    fun loadCollateralsReport() {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getCollateralsReport().fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); collateralsReport.value = it })
        }
    }

    /** The customer's fund collaterals (whether the fund collateral's introduction is still to be shown). */
    fun loadCollateralList() {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getCollateralHelp().fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); signedContracts.value = it })
        }
    }
    // Funds (broker units) as collateral, a new request: the introduction, the funds that can cover the amount, the
    // contract created for the chosen fund and its text to sign.
    private val brokerIntro = MutableLiveData<BrokerCollateralItemsListResponse>()
    private val fundCollateralOptions = MutableLiveData<GetFundCollateralOptionsResponse>()
    private val createdFundCollateral = EventLiveData<CreateCollateralContractResponse>()
    @get:JvmName("userCollateralListLiveData")
    val userCollateralList = MutableLiveData<GetFoundCollateralContractResponse>()

    /** The bank's introduction (or more information) on giving fund units as collateral. */
    fun fetchIntroduction(type: IntroType) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getBrokerIntro(type).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); brokerIntro.value = it })
        }
    }

    fun getSayadRecords(): LiveData<BrokerCollateralItemsListResponse> = brokerIntro

    /** The customer's funds whose units can cover [amount] (the collateral needed). */
    fun fetchCollateralDetail(amount: Long) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getFundCollateralOptions(amount).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); fundCollateralOptions.value = it })
        }
    }

    fun getContractDetails(): LiveData<GetFundCollateralOptionsResponse> = fundCollateralOptions

    /** Creates the fund collateral for the chosen fund; its id is the request the next steps act on. */
    fun createCollateralContract(request: CreateCollateralContractRequest) {
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.createCollateralContract(request).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); contractId = it.fundCollateralId; createdFundCollateral.value = it })
        }
    }

    fun getSigningStatus(): LiveData<CreateCollateralContractResponse> = createdFundCollateral

    /** The contract of the fund collateral request (contractId) of [contractType], to read and sign. */
    fun requestContractSigning(contractType: String) {
        val id = contractId ?: return
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getRequestContract(id, contractType).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); userCollateralList.value = it as GetFoundCollateralContractResponse })
        }
    }

    fun getUserCollateralList(): LiveData<GetFoundCollateralContractResponse> = userCollateralList
    // The contract signed with the transaction PIN (or the PIN kept for biometrics), the bank's signing result, then the
    // request's wage, its code and its submission; a paged list of the customer's fund collaterals.
    private val signingAccount = EventLiveData<BankAccount>()
    private val fundCollateralOtp = EventLiveData<FundCollateralSubmitResponse>()
    private val fundCollateralCanceled = EventLiveData<Unit>()
    private val fundCollateralsPaging = MutableLiveData<PagingData<UserFundCollateralItem>>()
    private var fundCollateralsJob: Job? = null

    /** Whether the transaction PIN is kept for biometrics (then [accountNumber] is the kept, encrypted PIN). */
    fun hasAccountNumber(): Boolean = signUpSessionStore.isBiometricEnabled()

    val accountNumber: String
        get() = preferenceManager.getPreference<String>("ENCRYPTED_TRANSACTION_PIN", null) ?: ""

    fun disableBiometric() = signUpSessionStore.setBiometricEnabled(false)

    fun submitTransactionPin(request: TransactionPinSetRequestDto) {
        viewModelScope.launch { transactionPinSetCoroutine(request) }
    }

    /** Keeps the accepted PIN for biometrics (contractTypeEvents tells whether it was kept). */
    fun verifyPin(pin: String) {
        viewModelScope.launch { booleanResultCoroutine(pin) }
    }

    /** Signs the fund collateral request's (contractId) contract of [type]. */
    fun signContract(type: ContractType, request: SignContractRequest) {
        val id = contractId ?: return
        viewModelScope.launch { signContractCoroutine(id, type, request) }
    }

    /** A tick a second while the bank signs the contract (the processing screen asks for the result on some ticks). */
    fun loanStatusFlow(): Flow<Int> = flow {
        for (tick in 1..12) {
            delay(1000)
            emit(tick)
        }
    }

    fun updateContractStatus(type: ContractType, lastCheck: Boolean) {
        viewModelScope.launch { isCollateralAvailableCoroutine(type, lastCheck) }
    }

    fun getSignFoundCollateralResult(): LiveData<Pair<Boolean, SignFoundCollateralResponse>> = collateralSummary

    /** The customer's bank account the request's wage is paid from. */
    fun loadSigningData() {
        viewModelScope.launch {
            setProgressFlag(true)
            profileApiService.fetchUserInfo().fold(
                { onFailure(it as Failure) },
                { accounts -> setProgressFlag(false); accounts.firstOrNull()?.let { signingAccount.value = it } })
        }
    }

    fun getLoanRequestStatus(): LiveData<BankAccount> = signingAccount

    /** The wage of the fund collateral request (contractId), paid from the account [accountId]. */
    fun fetchUserCollaterals(accountId: String) {
        selectedAccountId = accountId
        loadFundCollateralWage()
    }

    fun getFundCollateralWage(): LiveData<GetFundCollateralWageResponse> = fundCollateralWage

    /** Texts the code that confirms the fund collateral request (contractId). */
    fun loadCollateralStatuses() {
        val id = contractId ?: return
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.getFundCollateralOtp(id).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); fundCollateralOtp.value = it })
        }
    }

    val loanOfferSelection: LiveData<FundCollateralSubmitResponse> get() = fundCollateralOtp

    /** The seconds left of the texted code, from [seconds] down to 0. */
    fun observeCollateral(seconds: Int): Flow<Long> = flow {
        for (left in seconds downTo 0) {
            emit(left.toLong())
            if (left > 0) delay(1000)
        }
    }

    fun submitFoundCollateral(request: SubmitFoundCollateralRequest) {
        viewModelScope.launch { submitCollateralCoroutine(request) }
    }

    /** Cancels the fund collateral request (contractId) whose signing failed. */
    fun loadCollateralTypes() {
        val id = contractId ?: return
        viewModelScope.launch {
            setProgressFlag(true)
            collateralRepository.cancelFundCollateral(id).fold(
                { onFailure(it as Failure) },
                { setProgressFlag(false); fundCollateralCanceled.value = Unit })
        }
    }

    val collateralSigned: LiveData<Unit> get() = fundCollateralCanceled

    /** The customer's fund collaterals by page, from the first page loadCollateralList fetched. */
    fun getContractEvents(): LiveData<PagingData<UserFundCollateralItem>> {
        if (fundCollateralsJob == null) restartCollection()
        return fundCollateralsPaging
    }

    fun restartCollection() {
        fundCollateralsJob?.cancel()
        fundCollateralsJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (collateralRepository.toFundCollateralItems(signedContracts.value ?: GetUserFoundCollateralsResponse()) as Flow<PagingData<UserFundCollateralItem>>)
                .cachedIn(this)
                .collect { fundCollateralsPaging.value = it }
        }
    }

    fun refreshData() = restartCollection()
}
