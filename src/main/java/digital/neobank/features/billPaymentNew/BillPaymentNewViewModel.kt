package digital.neobank.features.billPaymentNew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentRepository
import digital.neobank.features.billPayment.EnableAutoPaymentRequestDto
import digital.neobank.features.billPayment.ExternalPaymentConfirmationRequest
import digital.neobank.features.billPayment.ExternalPaymentSubmissionRequest
import digital.neobank.features.billPayment.MyBillingBatchDeleteRequest
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinSetRequestDto
import kotlinx.coroutines.launch

/**
 * The view model of BillPaymentNewActivity and its screens (written from their calls, with only the members
 * they call). The bank's bill payment calls go through billPayment's repository; its answers carry the same
 * fields as this package's models, so they are read into them through their JSON.
 */
class BillPaymentNewViewModel(
    private val repository: BillPaymentRepository,
    private val transactionRepository: TransactionRepository,
    private val profileRepository: ProfileApiService,
    private val gson: Gson
) : BaseViewModel() {

    override fun loadData() {}

    /** The screens' loading (BaseViewModel's loading stream); onFailure clears it. */
    fun setLoading(visible: Boolean) {
        loadingState.value = visible
    }

    private inline fun <reified T> Any.readAs(): T = gson.fromJson(gson.toJson(this), T::class.java)

    // ---- bill types (the activity's strip)
    val billListResponse = MutableLiveData<BillListResponseDto>()
    val billTypes = MutableLiveData<List<BillType>>()
    val isServicesMode = MutableLiveData(false)
    val billType = MutableLiveData<String>()

    fun fetchBillTypes() {
        viewModelScope.launch {
            repository.loadRecentBills().foldSuspend(::onFailure) { types ->
                val response = types.readAs<BillListResponseDto>()
                billListResponse.value = response
                billTypes.value = response.types
            }
        }
    }

    fun selectBillType(name: String) {
        billType.value = name
        allBills?.let { bills -> filteredBills.value = ArrayList(bills.filter { it.billType == name }) }
    }

    // ---- saved bills of a type and their inquiry
    val myBillings = MutableLiveData<ArrayList<MyBillingResponseDto>>()
    val billInquiryResult = EventLiveData<Boolean>()
    private var inquiry: BillPrePayModel? = null

    fun fetchMyBillings(billType: String?, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            repository.loadBillPage(0, 100, billType ?: "").foldSuspend(::onFailure) { bills ->
                setLoading(false)
                myBillings.value = ArrayList(bills.map { it.readAs<MyBillingResponseDto>() })
            }
        }
    }

    /** A saved or typed bill's inquiry by its type (the bank's path names the type by its slug, OrgBill.toSlug). */
    fun inquireBill(billIdentifier: String, billType: String?, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        val slug = OrgBill.values().firstOrNull { it.name == billType }?.toSlug()?.ifEmpty { null } ?: billType.orEmpty()
        viewModelScope.launch {
            repository.updateBillName(billIdentifier, slug).foldSuspend(::onFailure) { bill ->
                setLoading(false)
                inquiry = BillPrePayModel(
                    bill.billId ?: billIdentifier, bill.paymentId ?: "", bill.desc, bill.amount ?: "0",
                    bill.midTerm != null, bill.lastTerm != null
                )
                billInquiryResult.value = true
            }
        }
    }

    fun clearBillInquiryResult() {
        billInquiryResult.value = false
    }

    // ---- confirmation: the source account and the bill's submission
    private val selectedAccountLiveData = MutableLiveData<BankAccount>()
    private val submitBillResultLiveData = EventLiveData<SubmitBillResultDto>()
    private var autoPaymentConfirmed = false

    fun selectedAccount(): LiveData<BankAccount> {
        if (selectedAccountLiveData.value == null) {
            viewModelScope.launch {
                repository.loadOperators().foldSuspend(::onFailure) { accounts ->
                    accounts.firstOrNull()?.let { selectedAccountLiveData.value = it }
                }
            }
        }
        return selectedAccountLiveData
    }

    fun submitBill(request: SubmitBillRequestDto, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            repository.submitExternalPayment(
                ExternalPaymentSubmissionRequest(accountId = request.accountId, billId = request.billId, paymentId = request.paymentId)
            ).foldSuspend(::onFailure) { submitted ->
                setLoading(false)
                submitBillResultLiveData.value = SubmitBillResultDto(submitted.paymentId, submitted.validityTTL)
            }
        }
    }

    fun submitBillResult(): LiveData<SubmitBillResultDto> = submitBillResultLiveData

    /** The confirmation closes the activity on back when the automatic payment's details led to it. */
    fun shouldFinishOnBack() = autoPaymentConfirmed

    // ---- transaction PIN and biometrics
    val biometricAuthEvent = EventLiveData<Boolean>()
    val biometricPin = MutableLiveData<String?>()
    val pinError = EventLiveData<Boolean>()
    val pinSuccess = EventLiveData<ConfirmBillResultDto>()

    fun isBiometricEnabled() = transactionRepository.isPinVerified()

    fun encryptedPin(): String = transactionRepository.getTransactionType()

    fun saveBiometricPin(pin: String) {
        biometricPin.value = pin
    }

    fun resetState() {
        pinError.value = null
        biometricAuthEvent.value = null
    }

    /** The PIN typed to turn biometrics on is checked with the bank first; pinError carries whether it was kept. */
    fun submitBiometricPin(pin: String, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(pin)).foldSuspend({
                pinError.value = false
                onFailure(it)
            }) {
                setLoading(false)
                transactionRepository.setPinVerified(true)
                pinError.value = true
            }
        }
    }

    fun submitPin(transactionId: String, pin: String, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            repository.confirmExternalPayment(transactionId, ExternalPaymentConfirmationRequest(pin)).foldSuspend(::onFailure) { paid ->
                setLoading(false)
                val result = paid.readAs<ConfirmBillResultDto>()
                pinSuccess.value = result
                billConfirmed.value = result
            }
        }
    }

    // ---- receipt
    val billConfirmed = MutableLiveData<ConfirmBillResultDto>()
    val invoiceImageUrl = MutableLiveData<String?>()
    val dismissFlag = MutableLiveData<Boolean?>()
    val activityFlag = MutableLiveData<Boolean?>()
    private var shareEnabled = false

    /** The paid bill's receipt: the bank makes its image for the payment the transaction key names. */
    fun confirmBill(transactionKey: String, sourceAccountNo: String, showLoading: Boolean) {
        if (showLoading) activityFlag.value = true
        viewModelScope.launch {
            repository.loadBillDetails(transactionKey.toLongOrNull() ?: 0L).foldSuspend({
                activityFlag.value = false
                dismissFlag.value = false
                onFailure(it)
            }) { receipt ->
                activityFlag.value = false
                invoiceImageUrl.value = receipt.url
            }
        }
    }

    fun showLoading(visible: Boolean) {
        activityFlag.value = visible
    }

    fun isShareEnabled() = shareEnabled

    fun setShareEnabled(enabled: Boolean) {
        shareEnabled = enabled
    }

    // ---- a bill by its bill id and payment id (typed or scanned) and its inquiry
    var billId = ""
    var paymentId = ""
    private val inquiredBillType = EventLiveData<String>()
    private val inquirySucceeded = EventLiveData<Boolean>()

    fun setScannedBillId(scanned: String) {
        billId = scanned
    }

    fun setScannedPaymentId(scanned: String) {
        paymentId = scanned
    }

    /**
     * The bank's inquiry of the bill; when a bill type was chosen and the bank's organisation of the bill is another one,
     * that type is posted for the user to confirm, else the inquiry succeeded.
     */
    fun requestBillInquiry(paymentId: String, billId: String, billType: String? = null, showLoading: Boolean = true) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            repository.editBillInfo(billId, paymentId).foldSuspend(::onFailure) { bill ->
                setLoading(false)
                inquiry = BillPrePayModel(
                    bill.billId ?: billId, bill.paymentId ?: paymentId, bill.desc, bill.amount ?: "0",
                    bill.midTerm != null, bill.lastTerm != null
                )
                val org = bill.org?.name
                if (billType != null && org != null && org != billType) inquiredBillType.value = org
                else inquirySucceeded.value = true
            }
        }
    }

    fun getInquiredBillType(): LiveData<String> = inquiredBillType

    fun getInquirySucceeded(): LiveData<Boolean> = inquirySucceeded

    fun resetInquiryState() {
        inquirySucceeded.value = false
    }

    // ---- my bills: all saved bills, by type, their inquiry, renaming and deletion
    private var allBills: ArrayList<MyBillingResponseDto>? = null
    private val myBills = MutableLiveData<ArrayList<MyBillingResponseDto>>()
    private val filteredBills = MutableLiveData<ArrayList<MyBillingResponseDto>>()
    private val billStatus = EventLiveData<Pair<String, Boolean>>()
    private val billMessage = EventLiveData<Pair<String, String>>()
    private val myBillingResultLiveData = EventLiveData<MyBillingResponseDto>()
    private var inquiryActive = false

    fun loadMyBills() {
        setLoading(true)
        viewModelScope.launch {
            repository.loadBillPage(0, 100, "").foldSuspend(::onFailure) { bills ->
                setLoading(false)
                val loaded = ArrayList(bills.map { it.readAs<MyBillingResponseDto>() })
                allBills = loaded
                myBills.value = loaded
            }
        }
    }

    fun myBillsLiveData(): LiveData<ArrayList<MyBillingResponseDto>> = myBills

    fun billsLiveData(): LiveData<ArrayList<MyBillingResponseDto>> = filteredBills

    /** An empty identifier clears the type filter: all saved bills again. */
    fun setBillIdentifier(billIdentifier: String, reload: Boolean) {
        if (billIdentifier.isEmpty() && reload) allBills?.let { myBills.value = it }
    }

    fun billErrorLiveData(): LiveData<Pair<String, Boolean>> = billStatus

    fun billMessageLiveData(): LiveData<Pair<String, String>> = billMessage

    fun myBillingResult(): LiveData<MyBillingResponseDto> = myBillingResultLiveData

    fun setInquiryActive(active: Boolean) {
        inquiryActive = active
    }

    /** The bank keeps the saved bill under its (new) name and identifier; the answer is the saved bill. */
    fun updateMyBill(id: Long, request: MyBillingRequest, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            repository.submitMyBilling(request.readAs()).foldSuspend({
                billStatus.value = request.name to false
                onFailure(it)
            }) { saved ->
                setLoading(false)
                billStatus.value = request.name to true
                myBillingResultLiveData.value = saved.readAs<MyBillingResponseDto>()
            }
        }
    }

    fun deleteMyBill(id: Long, showLoading: Boolean) {
        if (showLoading) setLoading(true)
        viewModelScope.launch {
            repository.deleteMyBillingBatch(MyBillingBatchDeleteRequest(listOf(id))).foldSuspend(::onFailure) {
                setLoading(false)
                allBills?.firstOrNull { it.id == id }?.let { billMessage.value = it.name to it.billIdentifier }
                allBills?.removeAll { it.id == id }
                allBills?.let { myBills.value = it }
                filteredBills.value?.let { shown -> filteredBills.value = ArrayList(shown.filter { bill -> bill.id != id }) }
            }
        }
    }

    // ---- automatic payment
    val optionsList = MutableLiveData<List<Double>>()
    val autoPayment = EventLiveData<AutoPaymentResponseDto>()
    val prePayResult = EventLiveData<Pair<BillPrePayModel, String>>()
    var billCityCode: String? = null
    private var autoPaymentEnabled = false

    /** The amounts the bank allows for the type's automatic payment. */
    fun loadBillTypes(billType: String) {
        viewModelScope.launch {
            repository.loadBillReceipt(billType).foldSuspend(::onFailure) { limits ->
                optionsList.value = limits.billAmountLimits
            }
        }
    }

    /** The automatic payment of the saved bill [code] up to [amount], from the chosen account. */
    fun setAutoPayment(billType: String, code: String, amount: Double, city: String) {
        val accountId = selectedAccountLiveData.value?.id?.toString()
        setLoading(true)
        viewModelScope.launch {
            repository.saveAutoPayment(
                amount, AutoPaymentState.CREATE, 0L, billType, null,
                EnableAutoPaymentRequestDto(accountId = accountId, billAmountLimit = amount, myBillingId = code)
            ).foldSuspend(::onFailure) { saved ->
                setLoading(false)
                autoPaymentEnabled = saved.enable == true
                autoPayment.value = saved.readAs<AutoPaymentResponseDto>()
                prePayResult.value = (inquiry ?: BillPrePayModel(code, "", null, "0", false, false)) to accountId.orEmpty()
            }
        }
    }

    fun isAutoPaymentEnabled() = autoPaymentEnabled

    fun setAutoPaymentDetailsConfirmed(details: String?, confirmed: Boolean) {
        autoPaymentConfirmed = confirmed
    }
}
