/*
 * Drives the collateral and guarantee screens by keeping flow state that callers set (product
 * type, contract and collateral ids, single or guaranteed flags, selected account and Sayad id)
 * and exposing one observable stream per kind of result. Each stream is a private EventLiveData
 * behind a getter typed as LiveData or EventLiveData. Most loaders launch in viewModelScope on
 * Dispatchers.IO, wrap their work in runCatching and publish with postValue, which works from any
 * thread. Several post both the success value and the caught Throwable to one stream, so observers
 * must check the value's type. Paged lists are collected after cachedIn(viewModelScope), and the
 * contract calls do nothing until contractId is set.
 */
package digital.neobank.features.collatral

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.collatral.brokersAsCollatral.CreateCollateralContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.IntroType
import digital.neobank.features.collatral.brokersAsCollatral.SignContractRequest
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.newEPromissoryNote.EpnService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes bankPaymentRepository to the BankCardPaymentViewModel constructor and also keeps its own
 * reference to it, so the base class and this class use the same repository instance.
 */
class CollateralViewModel(
    private val digitalSignatureRepository: DigitalSignatureRepository,
    private val bankPaymentRepository: BankCardPaymentRepository,
    private val biometricUtility: BiometricKeyEncryptor,
    private val mobileBankServicesRepository: TransactionRepository,
    private val ePNRepository: EpnService2,
    private val advanceMoneyRepository: AdvanceMoneyService,
    private val collateralRepository: CollateralRepository,
    private val profileRepository: ProfileApiService
) : BankCardPaymentViewModel(bankPaymentRepository) {

    /**
     * This flag is set only in initializeOnce and never cleared in this class, so
     * loadCollateralList runs through that path at most once per instance.
     */
    private var isInitialized: Boolean = false

    /**
     * These public flags are not written by any method here; fetchProducts has parameters with the
     * same names that shadow them, and the local `guaranteed` in the model builders does too.
     */
    var singleCollateral: Boolean = false
    var guaranteed: Boolean = false

    /**
     * signContract and requestContractSigning read contractId through `?.let`, so while it is null
     * those calls launch no coroutine.
     */
    var collateralId: Long? = null
    var contractId: String? = null

    var guaranteeRequired: Boolean = false
    var submitted: Boolean = false

    /**
     * The setter is private, so selectProductType is the only way to change this from outside;
     * fetchProducts takes its own productType argument and leaves this field untouched.
     */
    var productType: String? = null
        private set
    /**
     * The CollateralModel instances posted below use literal bond types ("USAGE" or "GUARANTEE")
     * and do not read this field.
     */
    var bondType: String? = null

    /**
     * Holds the job that restartStatusPolling last started, so the next restart can cancel it.
     */
    private var pendingJob: Job? = null

    /**
     * Holds the current old-collaterals collector so loadOldCollaterals can replace it.
     */
    private var oldCollateralsJob: Job? = null

    /**
     * Delegates to TransactionRepository.getTransactionType(), and hasAccountNumber tests the
     * value it returns.
     */
    fun getAccountNumber() = mobileBankServicesRepository.getTransactionType()

    /**
     * The getter and setter only pass the backing field through, so this behaves like a plain var.
     */
    private var _selectedAccountId: String? = null
    var selectedAccountId: String?
        get() = _selectedAccountId
        set(value) { _selectedAccountId = value }

    private var _selectedSayadId: String? = null
    var selectedSayadId: String?
        get() = _selectedSayadId
        set(value) { _selectedSayadId = value }

    /**
     * Exposed as EventLiveData rather than LiveData, so callers holding this reference can post to
     * it as well as observe it.
     */
    private val _collateralTypes = EventLiveData<Any>()
    val collateralTypes: EventLiveData<Any> get() = _collateralTypes

    /**
     * Fed only by triggerSubmit.
     */
    private val _submit = EventLiveData<Unit>()
    val submitEvent: LiveData<Unit> get() = _submit


    private val _guaranteeProducts = EventLiveData<Any>()
    val guaranteeProducts: LiveData<Any> get() = _guaranteeProducts
    private val _guaranteeProductsSummary = EventLiveData<Any>()
    val guaranteeProductsSummary: LiveData<Any> get() = _guaranteeProductsSummary
    private val _signedGuaranteeContracts = EventLiveData<Any>()
    val signedGuaranteeContracts: LiveData<Any> get() = _signedGuaranteeContracts
    private val _createdCollateralOrGuaranteeStatus = EventLiveData<Any>()
    val createdCollateralOrGuaranteeStatus: LiveData<Any> get() = _createdCollateralOrGuaranteeStatus
    private val _collateralProducts = EventLiveData<Any>()
    val collateralProducts: LiveData<Any> get() = _collateralProducts
    private val _receivedProduct = EventLiveData<GetProductsItemResponse>()
    val receivedProduct: EventLiveData<GetProductsItemResponse> get() = _receivedProduct
    /**
     * Published as sayadIds and written only by setSayadIds, which forwards null unchanged.
     */
    private val _collaterals = EventLiveData<ArrayList<String>?>()
    val sayadIds: EventLiveData<ArrayList<String>?> get() = _collaterals
    private val _fundedCollaterals = EventLiveData<Any>()
    val fundedCollaterals: LiveData<Any> get() = _fundedCollaterals
    private val _collateralsStatusSummary = EventLiveData<Any>()
    val collateralsStatusSummary: LiveData<Any> get() = _collateralsStatusSummary
    private val _sayadRecords = EventLiveData<Any>()
    val sayadRecords: LiveData<Any> get() = _sayadRecords
    private val _approvedContractStatus = EventLiveData<Any>()
    val approvedContractStatus: LiveData<Any> get() = _approvedContractStatus
    private val _uncheckedContractStatus = EventLiveData<Any>()
    val uncheckedContractStatus: LiveData<Any> get() = _uncheckedContractStatus
    private val _collateralList = EventLiveData<Any>()
    val collateralList: LiveData<Any> get() = _collateralList
    private val _observeCollateral = EventLiveData<Any>()
    val observedCollaterals: EventLiveData<Any> get() = _observeCollateral
    /**
     * Receives both the success value and the Throwable from updateLoanRequest.
     */
    private val loanRequestStatus = EventLiveData<Any>()
    val loanRequestResult: EventLiveData<Any> get() = loanRequestStatus
    private val _brokerListBrokerList = EventLiveData<Any>()
    val brokerList: LiveData<Any> get() = _brokerListBrokerList
    /**
     * The public val below is initialised once from this var, so if the var were ever reassigned,
     * collateralLoanOffersData would still point at the first instance.
     */
    private var _collateralLoanOffersData = EventLiveData<Any>()
    val collateralLoanOffersData: LiveData<Any> = _collateralLoanOffersData

    private var _collateralLoanOffersResponse = EventLiveData<Any>()
    val collateralLoanOffersResponse: LiveData<Any> = _collateralLoanOffersResponse
    private var _accountData = EventLiveData<Any>()
    val accountData: LiveData<Any> = _accountData

    /**
     * Declared as MutableLiveData, but the instance is an EventLiveData.
     */
    private val _fundedCollateralList: MutableLiveData<Any> = EventLiveData()
    val fundedCollateralList: LiveData<Any> get() = _fundedCollateralList
    /**
     * These two are plain MutableLiveData, so a new observer receives the last stored value when
     * it subscribes.
     */
    private val _signedLoanContractList = MutableLiveData<Any>()
    val signedLoanContractList: LiveData<Any> get() = _signedLoanContractList
    private val _unCheckedGuaranteeContractStatus = MutableLiveData<Any>()
    val unCheckedGuaranteeContractStatus: LiveData<Any> get() = _unCheckedGuaranteeContractStatus

    private val _collateralListData = EventLiveData<Any>()
    val collateralSummaryStatus: EventLiveData<Any> get() = _collateralListData


    private val _availableCollaterals = EventLiveData<Any>()
    val availableCollaterals: LiveData<Any> get() = _availableCollaterals

    private val _loanList = EventLiveData<Any>()
    val loanList: LiveData<Any> get() = _loanList
    private val _submitedEpn = EventLiveData<Any>()
    val submittedEpn: LiveData<Any> get() = _submitedEpn


    private val _introductionData = EventLiveData<Any>()

    val introductionData: EventLiveData<Any> get() = _introductionData

    private val _submitCollateralBond = EventLiveData<Any>()
    val submitCollateralBond: LiveData<Any> get() = _submitCollateralBond

    private val subscribedCollaterals = EventLiveData<Any>()
    val collaterals: EventLiveData<Any> get() = subscribedCollaterals

    /**
     * Written by loadOldCollaterals with paging emissions and by loadCollateralStatuses with
     * getMyCollateral results or a Throwable, so observers of collateralStatus get all three kinds
     * of value.
     */
    private val _collateralsStatus = EventLiveData<Any>()

    val collateralStatus: EventLiveData<Any> get() = _collateralsStatus

    private val _signedContractStatus = EventLiveData<Any>()
    val signedContractStatus: LiveData<Any> get() = _signedContractStatus

    /**
     * Exposed through a function instead of a property, but callers still get the mutable
     * EventLiveData.
     */
    private val _userCollaterals = EventLiveData<Any>()

    fun getUserCollaterals(): EventLiveData<Any> = _userCollaterals
    /**
     * Filled by updateCollateralModelFromStep (bond type "USAGE") and updateGuaranteeModel (bond
     * type "GUARANTEE").
     */
    private val _model = EventLiveData<CollateralModel>()

    val model: EventLiveData<CollateralModel> get() = _model

    private val _productsSummary = EventLiveData<Any>()
    val productsSummary: EventLiveData<Any> get() = _productsSummary


    /**
     * Overridden with no body, so a retrieveCardList call on this view model loads no card list.
     */
    override fun retrieveCardList() {}

    fun refreshAccountData() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
        }
    }

    /**
     * The defaults mean a call with only productType uses bondType "USAGE", guarantee and
     * singleCollateral false, and an empty collateral list.
     */
    fun fetchProducts(
        productType: String,
        amount: Long? = null,
        duration: Long? = null,
        guarantee: Boolean = false,
        singleCollateral: Boolean = false,
        bondType: String = "USAGE",
        collaterals: ArrayList<String> = arrayListOf()
    ) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
            runCatching {

            }
        }
    }

    fun loadCollateralTypes() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    fun loadCollateralList() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * Unlike most loaders, this one does not show the progress indicator before launching.
     */
    fun loadSummary() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }.onSuccess {
            }.onFailure {
            }
        }
    }

    /**
     * Returns false only when getAccountNumber() equals the empty string; any other returned value
     * counts as having an account number.
     */
    fun hasAccountNumber(): Boolean {
        return getAccountNumber() != ""
    }

    /**
     * Each call starts another collector without keeping its job, so collectors started earlier
     * keep posting to observedCollaterals until viewModelScope is cleared; status, type, query and
     * refresh are accepted but not used.
     */
    fun fetchCollaterals(status: Status? = null, type: CollateralType? = null, query: String? = null,
                         tags: List<String>? = null, state: List<String>? = null, step: List<String>? = null,
                         refresh: Boolean = false)
    {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the list filters are forwarded; the repository keeps its own defaults for the rest.
            collateralRepository.getMyCollaterals(tags = tags, state = state, step = step)
                .cachedIn(viewModelScope)
                .collect {
                    // postValue is needed because collection runs on Dispatchers.IO, and
                    // LiveData's setValue must be called on the main thread.
                    _observeCollateral.postValue(it)
                }
        }


    }

    fun fetchSayadRecord(id: Long? = null, sayadId: String, collateralProductType: String) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
        }
    }

    fun createCollateralContract(request: CreateCollateralContractRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * Overwrites the device token stored by ProfileApiService with an empty string.
     */
    fun resetProfileState() {
        profileRepository.setDeviceToken("")
    }

    /**
     * postValue lets this be called from any thread, and observers of submitEvent receive the Unit
     * on the main thread.
     */
    fun triggerSubmit() {
        _submit.postValue(Unit)
    }

    fun fetchCollateralDetail(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    fun getNewCollateralList(userAccountID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * The indicator is switched on before the old job is cancelled, and it is switched off again
     * only when the new collector emits.
     */
    fun loadOldCollaterals() {
        setProgressVisibilityLiveData(true)
        oldCollateralsJob?.cancel()
        oldCollateralsJob = viewModelScope.launch(Dispatchers.IO) {
            // Each call replaces the previous collector, so only one posts to the stream.
            collateralRepository.observeCollaterals()
                .cachedIn(viewModelScope)
                .collect {
                    // This runs on every emission, so the indicator is hidden once the first page
                    // data arrives, and later calls only repeat that.
                    withContext(Dispatchers.Main) { setProgressVisibilityLiveData(false) }
                    _collateralsStatus.postValue(it)
                }
        }
    }

    fun restartStatusPolling() {
        viewModelScope.launch {
            // Cancellation and reassignment happen on the main thread, so calls are serialised.
            pendingJob?.cancel()
            // The previous job is cancelled before the new one is stored, so at most one polling
            // job stays referenced in pendingJob.
            pendingJob = viewModelScope.launch(Dispatchers.IO) {
            }
        }
    }

    fun loadLoanDetails(id: String) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
            runCatching {

            }
        }
    }

    /**
     * The flow builder is cold, so the block runs again for each collector and only once it starts
     * collecting.
     */
    fun collateralConfirmationFlow(id: Long): Flow<Any> = flow {

    }

    fun loadAdvanceMoney() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
            runCatching {

            }.onSuccess { data ->
            }.onFailure {
            }
        }
    }

    /**
     * Also a cold flow, so each collect call runs the block again.
     */
    fun loanStatusFlow(): Flow<Any> = flow {

    }

    fun refreshCollateralStatus(refresh: Boolean = false) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
        }
    }

    /**
     * Checking and setting a plain field makes this guard hold for calls made on one thread, such
     * as repeated calls from a fragment's lifecycle callbacks.
     */
    fun initializeOnce() {
        if (isInitialized) return
        isInitialized = true
        loadCollateralList()
    }

    /**
     * Success and failure both go to loanRequestResult, so observers tell them apart by whether
     * the value is a Throwable.
     */
    fun updateLoanRequest(id: Long, loanRequestId: String) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {

            }.onSuccess {
                loanRequestStatus.postValue(it)
            }.onFailure {
                loanRequestStatus.postValue(it)
            }
        }
    }

    /**
     * Both outcomes go to signedContractStatus; a Throwable there means the load failed.
     */
    fun loadSigningData() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
            runCatching {

            }.onSuccess {
                _signedContractStatus.postValue(it)
            }.onFailure {
                _signedContractStatus.postValue(it)
            }
        }
    }

    fun cancelCollateral(id: String) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
            runCatching {

            }
        }
    }


    /**
     * signedGuaranteeContracts receives either the result or the Throwable.
     */
    fun loadGuaranteeFlow() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }.onSuccess {
                _signedGuaranteeContracts.postValue(it)
            }.onFailure {
                _signedGuaranteeContracts.postValue(it)
            }
        }
    }

    fun loadCollateralProducts() {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
        }
    }

    fun removeCollateral(id: String) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch {
        }
    }

    /**
     * postValue only schedules the update, so a value read from sayadIds straight after this call
     * may still be the previous one.
     */
    fun setSayadIds(sayadIds: ArrayList<String>?) {
        _collaterals.postValue(sayadIds)
    }

    /**
     * `let` captures the current contractId as `it`, so changing contractId after the call does
     * not affect the launched request.
     */
    fun requestContractSigning(contractType: String) {
        contractId?.let {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                }.onSuccess {
                    _approvedContractStatus.postValue(it)
                }.onFailure {
                    _approvedContractStatus.postValue(it)
                }
            }
        }
    }


    /**
     * The amount prefers collateralStepInitiationAmount and falls back to requestedAmount; for
     * example, initiation 2000 and requested 5000 gives 2000, initiation null and requested 5000
     * gives 5000, and a null step gives null with both flags false.
     */
    fun updateCollateralModelFromStep(step: GetSyncedAdvanceMoneyStepStatusListResponse?, isNewBond: Boolean) {
        val amount = step?.collateralStepInitiationAmount?.toLong()
            ?: step?.requestedAmount?.toLong()

        val single = step?.needSingleCollateral ?: false
        val guaranteed = step?.collateralHasToBeGuaranteed ?: false

        _model.postValue(
            CollateralModel(
                amount = amount,
                isSingle = single,
                isGuaranteed = guaranteed,
                bondType = "USAGE",
            )
        )
    }

    /**
     * Runs on Dispatchers.IO without touching the progress indicator.
     */
    fun fetchIntroduction(type: IntroType) {

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * Same as updateCollateralModelFromStep with guarantor fields; for example,
     * guarantorCollateralStepInitiationAmount null and guaranteeAmount 3000 gives amount 3000, and
     * a null response gives null amount and both flags false.
     */
    fun updateGuaranteeModel(response: GetSyncedGuaranteeFlowStepsResponse?) {
        val amount = response?.guarantorCollateralStepInitiationAmount?.toLong()
            ?: response?.guaranteeAmount?.toLong()

        val single = response?.needSingleCollateral ?: false
        val guaranteed = response?.collateralHasToBeGuaranteed ?: false

        _model.postValue(
            CollateralModel(
                amount = amount,
                isSingle = single,
                isGuaranteed = guaranteed,
                bondType = "GUARANTEE",
            )
        )
    }

    /**
     * Written only when signContract succeeds, so signedStatus observers never see its failures.
     */
    private val _signContractLiveData = EventLiveData<Any>()
    val signedStatus: EventLiveData<Any> get() = _signContractLiveData


    /**
     * Both the getMyCollateral result and any Throwable are posted to collateralStatus, the stream
     * loadOldCollaterals also feeds.
     */
    fun loadCollateralStatuses() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                collateralRepository.getMyCollateral()
            }.onSuccess { data ->
                _collateralsStatus.postValue(data)
            }.onFailure {
                _collateralsStatus.postValue(it)
            }
        }
    }

    fun fundCollateral(fundCollateralId: String) {
        setProgressVisibilityLiveData(true)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * The only writer of productType, which has a private setter.
     */
    fun selectProductType(productType: String) {
        this.productType = productType
    }

    /**
     * Published through receivedProduct with postValue, so it can be called from a background
     * thread.
     */
    fun setProductItem(productItem: GetProductsItemResponse) {
        _receivedProduct.postValue(productItem)
    }

    /**
     * On success, both unCheckedGuaranteeContractStatus and signedStatus are posted; on failure,
     * only unCheckedGuaranteeContractStatus, which keeps the Throwable as its latest value.
     */
    fun signContract(contractType: ContractType, request: SignContractRequest) {
        contractId?.let {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                }.onSuccess {
                    _unCheckedGuaranteeContractStatus.postValue(it)
                    _signContractLiveData.postValue(it)
                }.onFailure {
                    _unCheckedGuaranteeContractStatus.postValue(it)
                }
            }
        }
    }

    fun updateContractStatus(contractType: ContractType, isSelected: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    fun submitFoundCollateral(request: SubmitFoundCollateralRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    fun getCollateralProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * The annotation stops Android Lint from reporting newer-API calls in this method; it does not
     * add any runtime version check.
     */
    @SuppressLint("NewApi")
    fun verifyPin(pin: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }

    /**
     * Like verifyPin, this runs on Dispatchers.IO and leaves the progress indicator unchanged.
     */
    fun setTransactionPin(transactionPinSetRequestDto: TransactionPinSetRequestDto) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
            }
        }
    }
}
