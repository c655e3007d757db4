/*
 * Keeps the state for the advance-money flow, and screens drive it through explicit calls. Most
 * load and request methods turn the progress flag on, run one repository call in viewModelScope,
 * and hand the failure side of fold to onFailure. On the success side they write the result into a
 * private LiveData, which screens read through the getters that return it. Amount stepping is
 * local: selectProduct or loadProduct must set selectedProduct before either step method runs.
 * setMinimumAmount sets the floor that the down step keeps.
 */
package digital.neobank.features.advanceMoney

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.BiometricKeyEncryptor
import digital.neobank.core.util.ReceiptDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.points.ProductInfo
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdvanceMoneyViewModel(
    private val repository: AdvanceMoneyService,
    private val profileRepository: ProfileApiService,
    private val biometricUtility: BiometricKeyEncryptor
) : BaseViewModel() {

    /**
     * This is the floor for the down step. It is 0.0 until setMinimumAmount runs. Because it is
     * declared before amount, amount starts at 0.0 when the object is built.
     */
    private var minimumAmount = 0.0

    private val availability = MutableLiveData<CheckForAvailableAdvanceMoneyResultDto>()
    private val selectedProduct = MutableLiveData<ProductInfo>()
    private val assessment = MutableLiveData<AssessmentOnProductResponseDto>()
    /**
     * Two loaders fill this: loadAdvanceMoneyHistory for one advance and loadHistory for all
     * requests. Both write the same LiveData, so an observer sees whichever response arrived last.
     */
    private val history: MutableLiveData<AdvanceMoneyHitsoryListDto> = EventLiveData()
    private val loadingEvents = EventLiveData<Any>()
    /**
     * Only checkAdvanceMoneyStatus and cancelAdvanceMoney write this, and they always write true.
     */
    private val settleSuccess = EventLiveData<Boolean>()
    private val amount = MutableLiveData<Double>().apply { value = minimumAmount }
    private val advanceMoneyInfo = MutableLiveData<ProductInfo>()
    private val settleStatus = MutableLiveData<Boolean>()
    private val selectedAmount = MutableLiveData<Double>()
    private val calculationResult = EventLiveData<CalculateAdvanceMoneyDto>()
    private val calculationDone = EventLiveData<CalculateAdvanceMoneyDto>()
    private val chequeSettleResult = MutableLiveData<RequestSettleAdvanceMoneyResultDto>()
    /**
     * loadSettledAdvance fills this from getSettlementStatus. checkAdvanceMoneyStatus makes the
     * same call but reduces the response to a flag.
     */
    private val settledAdvance: MutableLiveData<AdvanceMoneySettledDto> = EventLiveData()
    private val receipt = EventLiveData<ReceiptDto>()
    /**
     * This is a plain String rather than LiveData, read through getLoanTitle. selectProduct sets
     * it (or sets an empty string when the product has no title), and setProductTitle overwrites
     * it.
     */
    private var loanTitle = ""
    private val transactionStatus = MutableLiveData<LoanProductResult>()
    private val pinVerification: MutableLiveData<Boolean> = EventLiveData()
    /**
     * Only emitMessage writes this.
     */
    private var requestSuccess = EventLiveData<String>()

    /**
     * Looks up amount in the selected product's amountSteps and moves one entry lower. With steps
     * [100, 200, 300], 200 gives index 1, so the result is 100. 100 gives index 0 and stays 100,
     * and an amount not in the list (index -1) also stays as it is. If amountSteps is null, step
     * stays 0.0 and the minimum clamp decides the result. selectedProduct must already be set, or
     * the !! throws.
     */
    fun stepAmountDown(amount: Double, total: Double) {
        var step = 0.0
        selectedProduct.value!!.amountSteps?.let {
            var index = it.indexOf(amount)
            step = if (index <= 0) {
                amount
            } else {
                index -= 1
                it[index]
            }
        }
        // Never go below the minimum amount
        if (step < minimumAmount) this.amount.value = minimumAmount
        else this.amount.value = step
    }

    /**
     * Moves one entry higher in amountSteps and stops at the last one. With [100, 200, 300], 200
     * becomes 300, and 300 gives index 2, so 2 + 1 >= 3 keeps 300. An amount not in the list gives
     * index -1, so the result is the first entry, 100. Unlike the down step, there is no minimum
     * clamp here, so a null amountSteps sets amount to 0.0.
     */
    fun stepAmountUp(amount: Double, total: Double) {
        var step = 0.0
        selectedProduct.value!!.amountSteps?.let {
            val index = it.indexOf(amount)
            step = if (index + 1 >= it.size) {
                it[index]
            } else {
                it[index + 1]
            }
        }
        this.amount.value = step
    }

    fun emitMessage(message: String) {
        requestSuccess.value = message
    }

    /**
     * On a non-null response, this clears progress and sets settleStatus to true. The request body
     * is not stored here; screens that confirm a request read it from selectedRequest.
     */
    fun requestAdvanceMoney(request: RequestAdvanceMoneyDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.requestAdvanceMoney(request).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    setProgressFlag(false)
                    settleStatus.value = true
                }
            })
        }
    }

    /**
     * The settlement result goes into chequeSettleResult. clearSettleResult sets it back to null,
     * so the next observer does not get the previous result.
     */
    fun settleAdvanceMoney(
        advanceMoneyId: String,
        request: RequestSettleAdvanceMoneyRequestDto
    ) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.settleRequest(advanceMoneyId, request).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    setProgressFlag(false)
                    chequeSettleResult.value = it
                }
            })
        }
    }

    fun setAmount(value: Double) {
        amount.value = value
    }

    fun setSelectedAmount(value: Double?) {
        selectedAmount.value = value
    }

    fun selectProduct(product: ProductInfo) {
        selectedProduct.value = product
        loanTitle = product.title ?: ""
    }

    /**
     * This also resets amount, so the stepper starts from the new floor rather than from the old
     * value.
     */
    fun setMinimumAmount(value: Double) {
        minimumAmount = value
        amount.value = value
    }

    private var selectedRequest: RequestAdvanceMoneyDto? = null

    /** The request the contracts screen confirms (it starts with none). */
    fun setSelectedRequest(request: RequestAdvanceMoneyDto?) {
        selectedRequest = request
    }

    fun setProductTitle(title: String) {
        loanTitle = title
    }

    /**
     * Compares repository.getKey(), through getStoredPhone, with the empty string.
     */
    fun hasStoredPhone(): Boolean {
        return getStoredPhone() != ""
    }

    fun clearSettleResult() {
        chequeSettleResult.value = null
    }

    fun resetProfileField() {
        profileRepository.saveDeviceToken("")
    }

    /**
     * A null response leaves history unchanged, but the progress flag is still cleared.
     */
    fun loadAdvanceMoneyHistory(advanceMoneyId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getRequestHistory(advanceMoneyId).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    history.value = it
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * The PIN goes to biometricUtility.storeEncryptedPin. Progress is cleared, and the Boolean the
     * callback returns goes to pinVerification, both inside that callback. So the result arrives
     * only when the utility calls back.
     */
    @SuppressLint("NewApi")
    fun verifyPin(pin: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(true)
            biometricUtility.storeEncryptedPin(pin) {
                setProgressFlag(false)
                pinVerification.value = it
            }
        }
    }

    /**
     * The same result is written to two LiveData, calculationResult and calculationDone, so two
     * separate observers each receive it.
     */
    fun calculateAdvanceMoney(request: AmountVaminoDto) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.calculateAdvanceMoney(request).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    setProgressFlag(false)
                    calculationResult.value = it
                    calculationDone.value = it
                }
            })
        }
    }

    /**
     * Only signals success: the response content is dropped, and settleSuccess becomes true.
     * loadSettledAdvance keeps the content of the same call.
     */
    fun checkAdvanceMoneyStatus(advanceMoneyId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSettlementStatus(advanceMoneyId).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    settleSuccess.value = true
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * The availability result for the given customer id goes to availability. Progress is cleared
     * after any success, even one with a null response.
     */
    fun checkAvailableAdvanceMoney(fromCustomerId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.checkAvailability(fromCustomerId).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    availability.value = it
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * Nothing loads on its own; each screen calls the specific load method it needs.
     */
    override fun loadData() {
        // Not Used
    }

    fun getStoredPhone(): String {
        return repository.getKey()
    }

    fun getAvailability(): LiveData<CheckForAvailableAdvanceMoneyResultDto> = availability

    fun getAssessment(): LiveData<AssessmentOnProductResponseDto> = assessment

    fun getSelectedProduct(): LiveData<ProductInfo> = selectedProduct

    fun getLoadingState(): LiveData<Any> = loadingEvents

    fun getTransactionStatus(): MutableLiveData<LoanProductResult> = transactionStatus

    fun getAdvanceMoneyInfo(): LiveData<ProductInfo> = advanceMoneyInfo

    fun getHistory(): LiveData<AdvanceMoneyHitsoryListDto> = history

    fun getCalculationResult(): LiveData<CalculateAdvanceMoneyDto> = calculationResult

    fun getCalculationDone(): LiveData<CalculateAdvanceMoneyDto> = calculationDone

    fun getSettledAdvance(): LiveData<AdvanceMoneySettledDto> = settledAdvance

    fun getChequeSettleResult(): LiveData<RequestSettleAdvanceMoneyResultDto> = chequeSettleResult

    fun getAmount(): LiveData<Double> = amount

    fun getSelectedAmount(): LiveData<Double> = selectedAmount

    fun getSettleStatus(): LiveData<Boolean> = settleStatus

    fun getLoanTitle(): String = loanTitle

    fun getReceipt() = receipt

    fun getLiveData(): LiveData<*> {
        return repository.getLiveData()
    }

    fun getPinVerification(): LiveData<Boolean> = pinVerification

    fun getSettleSuccess(): LiveData<Boolean> = settleSuccess

    /**
     * The fetched banks are saved through repository.saveBanks in a separate coroutine. They are
     * published to repositoryStatus without waiting for that save to finish.
     */
    fun loadBanks() {
        setProgressFlag(true)
        viewModelScope.launch {
            repository.getBanks().fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    viewModelScope.launch { repository.saveBanks(it) }
                    repositoryStatus.value = it
                } ?: emptyList<Any>()
                setProgressFlag(false)
            })
        }
    }

    /** The bank list loadBanks fetched, which the settlement summary matches the account's bank in. */
    val repositoryStatus = MutableLiveData<List<BankDto>?>()

    /** The customer's account an advance is paid into or settled from (the first the bank lists). */
    val selectedAccount = MutableLiveData<BankAccount>()

    /** Loads the customer's accounts into [selectedAccount] (the request's confirmation and the settlement summary). */
    fun loadProducts() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getBankAccounts().fold({
                onFailure(it)
            }, { accounts ->
                setProgressFlag(false)
                // Only the first account is kept. An empty list leaves selectedAccount as it was.
                accounts.firstOrNull()?.let { selectedAccount.value = it }
            })
        }
    }

    /** Cancels a pending request at the bank; the pending screen closes on the result. */
    fun cancelAdvanceMoney(requestId: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.deleteRequest(requestId).fold({
                onFailure(it)
            }, {
                // This reuses settleSuccess, so an observer of getSettleSuccess gets the same true
                // for a cancel as for a status check.
                settleSuccess.value = true
                setProgressFlag(false)
            })
        }
    }

    fun loadHistory() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getAllRequestHistory().fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    history.value = it
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * Passing false for isProgress lets a refresh run without the progress flag. The flag is still
     * set to false at the end of a successful call.
     */
    fun loadAssessment(customerId: Long, isProgress: Boolean = true) {
        setProgressFlag(isProgress)
        viewModelScope.launch(Dispatchers.Main) {
            repository.assessProduct(customerId).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    assessment.value = it
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * Replaces selectedProduct with the fetched product. That is the same field selectProduct
     * sets, and the one both step methods read amountSteps from.
     */
    fun loadProduct(productId: Long) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getProductInfo(productId).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    selectedProduct.value = it
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * Writes the full settlement response for the given id into settledAdvance. A null response
     * leaves it unchanged.
     */
    fun loadSettledAdvance(id: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSettlementStatus(id).fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    settledAdvance.value = it
                }
                setProgressFlag(false)
            })
        }
    }

    /**
     * Only the first product in the list goes into advanceMoneyInfo. An empty list leaves it
     * unchanged, and a null response leaves the progress flag on.
     */
    fun loadAdvanceMoneyProduct() {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.Main) {
            repository.getProducts().fold({
                onFailure(it)
            }, { response ->
                response?.let {
                    setProgressFlag(false)
                    if (it.isNotEmpty()) {
                        advanceMoneyInfo.value = it[0]
                    }
                }
            })
        }
    }

    /**
     * Sets progressFlag directly instead of through setProgressFlag. The receipt is assigned
     * without a null check.
     */
    fun loadReceipt(transactionId: String) {
        progressFlag.value = true
        viewModelScope.launch(Dispatchers.Main) {
            repository.getRequestReceipt(transactionId).fold({
                onFailure(it)
            }, {
                receipt.value = it
                progressFlag.value = false
            })
        }
    }

    // AdvanceMoneyRejectedFragment: a new request on a rejected one, and its result (the screen closes on it)
    val rejectionChanged = EventLiveData<Boolean>()

    /** No file holds the bank's call that takes a new request on a rejected one's id, so it reports a failure. */
    fun submitNewRequest(rejectedRequestId: String) {
        onFailure(Failure.InternalError)
    }
}
