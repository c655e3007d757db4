/*
 * Backs the term-deposit and investment screens. Each public method launches a coroutine in
 * viewModelScope that runs a small request object, either an inner class or a separate coroutine
 * class given this view model. That object folds the repository's result either into the base
 * class's onFailure or into a LiveData the screens observe. Several methods raise the progress
 * flag before launching, and many success handlers lower it after publishing. Some LiveData are
 * filled by more than one request, and the investments tab's total joins two independent requests
 * through a mediator. The saved national id and the transaction-PIN flag are the state kept
 * between calls, both only in fields of this view model.
 */
package digital.neobank.features.broker.termDeposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.advanceMoney.AdvanceMoneyService
import digital.neobank.features.advanceMoney.AssessmentOnProductResponseDto
import digital.neobank.features.broker.BrokerDataSource
import digital.neobank.features.broker.GetFundListResponseDto
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinCheckResultDto
import digital.neobank.features.profile.TransactionPinSetRequestDto
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRepository
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Dependencies come in through the constructor. termDepositRepository, profileRepository,
 * biometricKeyEncryptor and transactionRepository are public, so anything holding the view model
 * can call them directly; the other three are private and reached only through the request
 * classes.
 */
class TermDepositViewModel(
    private val brokerDataSource: BrokerDataSource,
    private val advanceMoneyService: AdvanceMoneyService,
    val termDepositRepository: TermDepositRepository,
    private val digitalSignatureRepository: DigitalSignatureRepository,
    val profileRepository: ProfileApiService,
    val biometricKeyEncryptor: BiometricKeyEncryptor,
    val transactionRepository: TransactionRepository
) : BaseViewModel() {

    /**
     * The national ID the activity was opened with, replaced by the one in the last digital
     * signature request once that arrives.
     */
    private var savedText: String? = null

    /**
     * Overwrites unconditionally, null included. DigitalSignatureRequest also calls it, so
     * whichever write happens last is what getSavedText returns.
     */
    fun setSavedText(text: String?) {
        savedText = text
    }

    fun getSavedText(): String? = savedText

    /**
     * Does nothing, so every load here starts only when a screen calls one of the public methods.
     */
    override fun loadData() { }

    /**
     * Public, mutable, and written by two paths: ContractRequest, for the subscription contract of
     * a term, and saveContract, after signContract succeeds. An observer receives both and cannot
     * tell which request produced a value.
     */
    val contractLiveData: MutableLiveData<TermDepositContractDto> =
        MutableLiveData<TermDepositContractDto>()

    fun observeContractLiveData(): LiveData<TermDepositContractDto> {
        return contractLiveData
    }

    /**
     * The month count and the night count go to termDepositRepository.getContract unchanged, and
     * the result lands in contractLiveData.
     */
    fun getSubscribeContract(numberOfMonthDeposit: Int, durationOfNight: Int) {
        viewModelScope.launch { ContractRequest(numberOfMonthDeposit, durationOfNight)() }
    }

    /**
     * Holds only the result of depositWithdrawalFundRequest. It is a separate object from
     * withdrawalLiveData and createWithdrawalLiveData below.
     */
    private val depositResultLiveData: MutableLiveData<DepositWithdrawalResponse> =
        MutableLiveData<DepositWithdrawalResponse>()

    fun observeDepositResultLiveData(): LiveData<DepositWithdrawalResponse> {
        return depositResultLiveData
    }

    /**
     * useCash is passed to getWithdrawal as given. On success the response is published first and
     * the progress flag cleared after.
     */
    fun depositWithdrawalFundRequest(accountId: Long, useCash: Int) {
        setProgressFlag(true)
        viewModelScope.launch { WithdrawRequest(accountId, useCash)() }
    }

    private val receiptLiveData: MutableLiveData<ReceiptResponse> =
        MutableLiveData<ReceiptResponse>()

    fun observeReceiptLiveData(): LiveData<ReceiptResponse> {
        return receiptLiveData
    }

    /** The deposit's transactions (its withdrawals), into depositsLiveData. */
    fun loadTransactions(accountId: Long) {
        setProgressFlag(true)
        // The coroutine object is not an inner class; it receives this view model and writes
        // through its public fields.
        viewModelScope.launch { FetchDepositsAfterDelay(this@TermDepositViewModel, accountId)() }
    }

    /**
     * Neither path touches the progress flag, and a failure leaves receiptLiveData at its previous
     * value.
     */
    fun getDepositWithdrawalReceipt(requestId: String) {
        viewModelScope.launch { ReceiptRequest(requestId)() }
    }

    private val accountLiveData: MutableLiveData<TermDepositAccountResponse> =
        MutableLiveData<TermDepositAccountResponse>()

    fun observeAccountLiveData(): LiveData<TermDepositAccountResponse> {
        return accountLiveData
    }

    /**
     * Looks the account up by contract id through getAccountDetails and publishes it to
     * accountLiveData, a different object from termDepositAccountLiveData.
     */
    fun getNonDepositIssuedAccount(contractId: Long) {
        viewModelScope.launch { AccountRequest(contractId)() }
    }

    /** Whether the deposit screens show their amounts (the eye toggle) or mask them. */
    var isFaceIdEnabled = true

    /**
     * Written only by ContractCertificateRequest, so a failed lookup leaves the previous
     * certificate in place.
     */
    val termDepositContract = MutableLiveData<DownloadContractResponse>()

    /** The account's contract certificate, whose url the details screen opens. */
    fun getLastContract(accountId: String) {
        viewModelScope.launch { ContractCertificateRequest(accountId)() }
    }

    /**
     * Every inner request class follows one pattern. invoke awaits one repository call and folds
     * it, sending a failure to onFailure and a success to a handler that writes LiveData. Being
     * inner, it reaches the view model's private fields directly.
     */
    private inner class ContractCertificateRequest(private val accountId: String) {
        suspend operator fun invoke() {
            val result = termDepositRepository.getContractCertificate(accountId)
            result.fold(::onFailure, ::handleContractCertificate)
        }

        private fun handleContractCertificate(result: DownloadContractResponse) {
            termDepositContract.value = result
        }
    }

    private val productAssessmentLiveData: MutableLiveData<AssessmentOnProductResponseDto> =
        MutableLiveData<AssessmentOnProductResponseDto>()

    fun observeProductAssessmentLiveData(): MutableLiveData<AssessmentOnProductResponseDto> {
        return productAssessmentLiveData
    }

    /**
     * The product code goes to advanceMoneyService.assessProduct unchanged, and only the success
     * handler clears the progress flag.
     */
    fun getAssessmentOnProduct(productCode: Long) {
        setProgressFlag(true)
        viewModelScope.launch { ProductAssessmentRequest(productCode)() }
    }

    private val debtStatusLiveData: MutableLiveData<CustomerDebtStatusResponse> =
        MutableLiveData<CustomerDebtStatusResponse>()

    fun observeDebtStatusLiveData(): LiveData<CustomerDebtStatusResponse> {
        return debtStatusLiveData
    }

    /**
     * Runs without the progress flag. A failure goes only to onFailure and leaves
     * debtStatusLiveData unchanged.
     */
    fun getDebtStatus() {
        viewModelScope.launch { DebtStatusRequest()() }
    }

    private val digitalSignatureLiveData: MutableLiveData<GetLastRequestUserDigitalSignatureResponse> =
        MutableLiveData<GetLastRequestUserDigitalSignatureResponse>()

    fun observeDigitalSignature(): LiveData<GetLastRequestUserDigitalSignatureResponse> =
        digitalSignatureLiveData

    /**
     * Besides publishing the response, the handler replaces savedText with the response's national
     * id.
     */
    fun getDigitalSignature() {
        setProgressFlag(true)
        viewModelScope.launch { DigitalSignatureRequest()() }
    }

    fun observeLoadingState(): LiveData<Boolean> = loadingState

    /** The registry check's clock (PollCounterFlow): 1 to 25, a second apart; the check screen asks again on some ticks. */
    fun observeTransactions(): Flow<Int> = flow { PollCounterFlow()(this) }

    // What the deposit's coroutines (FetchTermDepositAccount, CreateAccountCoroutine …) publish.
    val termDepositAccountLiveData = MutableLiveData<TermDepositAccountResponse>()
    val depositsLiveData = MutableLiveData<List<TermDepositTransactionResponse>>()
    val depositTypesLiveData = MutableLiveData<List<TermDepositTypeDto>>()
    val pendingItemsLiveData = MutableLiveData<List<TermDepositTypeDto>>()
    val openAccountOverviewLiveData = MutableLiveData<OpenAccountOverviewResponse>()
    val createAccountLiveData = MutableLiveData<CreateAccountResponse>()
    val accountConfirmLiveData = MutableLiveData<ConfirmTermDepositAccountResponse>()
    val withdrawOverviewLiveData = EventLiveData<WithdrawOverviewResponse>()
    val createWithdrawalLiveData = EventLiveData<DepositWithdrawalResponse>()
    val withdrawalLiveData = MutableLiveData<DepositWithdrawalResponse>()
    val withdrawableBalanceLiveData = MutableLiveData<Double?>()

    /**
     * Null means the fund list failed to load. Otherwise it holds the sum from FundTotalRequest,
     * which is 0 when the customer has no funds.
     */
    private val fundTotalLiveData = MutableLiveData<Long?>()
    fun observeFundTotalLiveData(): LiveData<Long?> = fundTotalLiveData

    // The investments tab (BrokerMainFragment): its total of deposits and funds, the customer's
    // deposits and the transaction PIN check before them.
    val totalDepositLiveData = MutableLiveData<UserTotalDepositResult?>()
    val accountsLiveData = MutableLiveData<ListUserTermDepositAccountsResponse>()
    val termDepositAccountsLiveData = MutableLiveData<ListUserTermDepositAccountsResponse>()
    val pinCheckLiveData = MutableLiveData<TransactionPinCheckResultDto>()
    private var transactionPinExists = false

    /** Changes whenever either part of the tab's total arrives. */
    val totalAmountsLiveData = MediatorLiveData<Unit>().apply {
        // The mediator relays only a Unit tick, so observers must read totalDepositLiveData and
        // fundTotalLiveData themselves. As MediatorLiveData works, sources are followed only while
        // the mediator has an active observer, and a source that already holds a value fires once
        // when that happens.
        addSource(totalDepositLiveData) { value = Unit }
        addSource(fundTotalLiveData) { value = Unit }
    }

    /**
     * Starts the fund total and the deposit total as two separate coroutines, so they can finish
     * in either order. Each arrival ticks totalAmountsLiveData, including a failed fund total
     * written as null, because LiveData dispatches every setValue even when the value is
     * unchanged.
     */
    fun loadTotalAmounts() {
        getAllAgreements()
        viewModelScope.launch { FetchUserTotalDeposit(this@TermDepositViewModel)() }
    }

    fun loadTermDepositAccounts() {
        setProgressFlag(true)
        viewModelScope.launch { FetchUserTermDepositAccounts(this@TermDepositViewModel)() }
    }

    /** The deposit types the bank offers (FetchDepositLists), which the info screen shows. */
    fun loadPendingItems() {
        setProgressFlag(true)
        viewModelScope.launch { FetchDepositLists(this@TermDepositViewModel)() }
    }

    /** What a withdrawal of these units (or of the whole deposit) pays (WithdrawOverviewCoroutine). */
    fun requestWithdrawOverview(request: WithdrawOverviewRequest) {
        setProgressFlag(true)
        viewModelScope.launch { WithdrawOverviewCoroutine(this@TermDepositViewModel, request).invokeScoped(this) }
    }

    /**
     * What the amount screen reads: the deposit types (FetchDepositLists) and the balance a new deposit can draw
     * on, the first account's withdrawable balance (WithdrawableBalanceCoroutine).
     */
    fun loadConfig() {
        // The two loads run concurrently. The balance coroutine starts only after fetchUserInfo
        // succeeds and receives that user info; a failed fetch goes to onFailure and no balance is
        // published.
        loadPendingItems()
        viewModelScope.launch {
            profileRepository.fetchUserInfo().fold(::onFailure) { WithdrawableBalanceCoroutine(this@TermDepositViewModel, it).invokeScoped(this) }
        }
    }

    /** What a deposit of these units would be (FetchOpenAccountOverview): amount, term, rate and contract. */
    fun loadOpenAccountOverview(request: OpenAccountOverviewRequest) {
        setProgressFlag(true)
        viewModelScope.launch { FetchOpenAccountOverview(this@TermDepositViewModel, request)() }
    }

    /** Opens the deposit on the chosen contract (CreateAccountCoroutine); the PIN then confirms it. */
    fun createAccount(request: CreateAccountRequest) {
        setProgressFlag(true)
        viewModelScope.launch { CreateAccountCoroutine(this@TermDepositViewModel, request).invokeScoped(this) }
    }

    /** The PIN screens: the bank's check of a typed PIN, and whether the PIN was kept for the fingerprint (SetLoadingCoroutine). */
    val pinVerifiedLiveData = EventLiveData<Boolean>()
    val loadingLiveData = EventLiveData<Boolean>()

    /**
     * The success value from confirmTransactionPin is discarded and only true is published. A
     * rejected or failed check goes to onFailure, so this method never puts false into
     * pinVerifiedLiveData.
     */
    fun verifyPin(pin: String) {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(pin)).fold(::onFailure) {
                setProgressFlag(false)
                pinVerifiedLiveData.value = true
            }
        }
    }

    fun setTransactionPin(pin: String) {
        viewModelScope.launch { SetLoadingCoroutine(this@TermDepositViewModel, pin).invokeScoped(this) }
    }

    /** The withdrawal itself (CreateDepositWithdrawalCoroutine), once its PIN is accepted. */
    fun createWithdrawal(accountId: Long, request: CreateDepositWithdrawalRequest) {
        setProgressFlag(true)
        viewModelScope.launch { CreateDepositWithdrawalCoroutine(this@TermDepositViewModel, accountId, request).invokeScoped(this) }
    }

    /** The opened deposit as the bank holds it after its contract is signed (FetchTermDepositAccount). */
    fun fetchTermDepositAccount(accountId: Long) {
        setProgressFlag(true)
        viewModelScope.launch { FetchTermDepositAccount(this@TermDepositViewModel, accountId)() }
    }

    fun checkTransactionPin() {
        viewModelScope.launch { PinCheckCoroutine(this@TermDepositViewModel).invokeScoped(this) }
    }

    /**
     * Returns false until setHasTransactionPin stores another value. The flag lives only in this
     * view model instance.
     */
    fun hasTransactionPin() = transactionPinExists

    fun setHasTransactionPin(exist: Boolean) {
        transactionPinExists = exist
    }

    /**
     * Raises loadingState, which observeLoadingState exposes, rather than using setProgressFlag.
     */
    fun getAllAgreements() {
        loadingState.value = true
        viewModelScope.launch { FundTotalRequest()() }
    }

    private inner class FundTotalRequest() {
        suspend operator fun invoke() {
            // Returns the customer's fund list, whose entries FundTotalRequest sums.
            val response = brokerDataSource.fetchBrokerIntro()
            // After onFailure, the fund total is set to null rather than left at its previous
            // value, and loadingState is lowered.
            response.fold({ failure: Failure ->
                onFailure(failure)
                loadingState.value = false
                fundTotalLiveData.value = null
            }, ::handleCustomerTotalAmountInFund)
        }

        /**
         * Sums customerTotalAmountInFund over every fund: funds holding 1000 and 2500 give 3500,
         * and an empty list gives 0. The total is a Long, and per Kotlin arithmetic it wraps
         * silently on overflow.
         */
        private fun handleCustomerTotalAmountInFund(agreements: List<GetFundListResponseDto>) {
            var total: Long = 0

            agreements.forEach { fundDto ->
                total += fundDto.customerTotalAmountInFund
            }

            fundTotalLiveData.value = total
        }
    }

    private inner class WithdrawRequest(private val accountId: Long, private val useCash: Int) {
        suspend operator fun invoke() {
            val response = termDepositRepository.getWithdrawal(accountId, useCash)
            response.fold(::onFailure, ::handleWithdrawRequest)
        }

        private fun handleWithdrawRequest(result: DepositWithdrawalResponse) {
            depositResultLiveData.value = result
            setProgressFlag(false)
        }
    }

    private inner class ReceiptRequest(private val requestId: String) {
        suspend operator fun invoke() {
            val result = termDepositRepository.getWithdrawalReceipt(requestId)
            result.fold(::onFailure, ::handleWithdrawalReceipt)
        }

        private fun handleWithdrawalReceipt(result: ReceiptResponse) {
            receiptLiveData.value = result
        }
    }

    private inner class ContractRequest(val numberOfMonthDeposit: Int, val durationOfNight: Int) {
        suspend operator fun invoke() {
            val result = termDepositRepository.getContract(numberOfMonthDeposit, durationOfNight)

            result.fold(::onFailure, ::handleGetTermDepositContract)
        }

        private fun handleGetTermDepositContract(result: TermDepositContractDto) {
            contractLiveData.value = result
            setProgressFlag(false)
        }
    }

    private inner class AccountRequest(private val contractId: Long) {
        suspend operator fun invoke() {
            val result = termDepositRepository.getAccountDetails(contractId)
            result.fold(::onFailure, ::handleGetTermDepositAccount)
        }

        private fun handleGetTermDepositAccount(result: TermDepositAccountResponse) {
            accountLiveData.value = result
            setProgressFlag(false)
        }
    }

    private inner class ProductAssessmentRequest(private val productCode: Long) {
        suspend operator fun invoke() {
            val response = advanceMoneyService.assessProduct(productCode)

            response.fold(::onFailure, ::handleProductAssessment)
        }

        private fun handleProductAssessment(response: AssessmentOnProductResponseDto) {
            productAssessmentLiveData.value = response
            setProgressFlag(false)
        }
    }

    private inner class DebtStatusRequest() {
        suspend operator fun invoke() {
            val response = termDepositRepository.getDebtStatus()

            response.fold(::onFailure, ::handleGetCustomerDebtStatus)
        }

        private fun handleGetCustomerDebtStatus(response: CustomerDebtStatusResponse) {
            debtStatusLiveData.value = response
        }
    }

    private inner class DigitalSignatureRequest() {
        suspend operator fun invoke() {
            val response = digitalSignatureRepository.getLastDigitalSignature()

            response.fold(::onFailure, ::handleDigitalSignature)
        }

        private fun handleDigitalSignature(response: GetLastRequestUserDigitalSignatureResponse) {
            // savedText is updated before the LiveData is set. An observer reacting to the
            // response therefore already reads the new national id through getSavedText.
            setSavedText(response.userNationalId)
            setProgressFlag(false)
            digitalSignatureLiveData.value = response
        }
    }

    /**
     * A successful signContract goes through saveContract. That writes the same contractLiveData
     * as ContractRequest and clears the progress flag.
     */
    private fun onContractSigned(dto: TermDepositContractDto) {
        saveContract(dto)
    }

    /**
     * A failed signature passes through showSignError straight to the base class's onFailure, and
     * nothing else happens.
     */
    private fun onSignError(failure: Failure) {
        showSignError(failure)
    }

    private fun showSignError(failure: Failure) {
        onFailure(failure)
    }

    private fun saveContract(dto: TermDepositContractDto) {
        contractLiveData.value = dto
        setProgressFlag(false)
    }

    /**
     * flowToken, timestamp and request go to termDepositRepository.signContract as given, and the
     * outcome is routed through onContractSigned or onSignError.
     */
    fun signContract(flowToken: Long, timestamp: Long, request: ContractSignRequest) {
        viewModelScope.launch {
            val result = termDepositRepository.signContract(flowToken, timestamp, request)
            result.fold(::onSignError, ::onContractSigned)
        }
    }
}
