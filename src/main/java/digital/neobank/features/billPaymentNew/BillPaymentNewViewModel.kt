package digital.neobank.features.billPaymentNew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.billPayment.BillPaymentRepository
import digital.neobank.features.billPayment.ExternalPaymentConfirmationRequest
import digital.neobank.features.billPayment.ExternalPaymentSubmissionRequest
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
    }

    // ---- saved bills of a type and their inquiry
    val myBillings = MutableLiveData<ArrayList<MyBillingResponseDto>>()
    val billInquiryResult = EventLiveData<Boolean>()
    private var inquiry: BillPrePayModel? = null

    fun fetchMyBillings(billType: String?, showLoading: Boolean) {
        if (showLoading) setProgressFlag(true)
        viewModelScope.launch {
            repository.loadBillPage(0, 100, billType ?: "").foldSuspend(::onFailure) { bills ->
                setProgressFlag(false)
                myBillings.value = ArrayList(bills.map { it.readAs<MyBillingResponseDto>() })
            }
        }
    }

    fun inquireBill(billIdentifier: String, billType: String, showLoading: Boolean) {
        if (showLoading) setProgressFlag(true)
        viewModelScope.launch {
            repository.updateBillName(billType, billIdentifier).foldSuspend(::onFailure) { bill ->
                setProgressFlag(false)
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
        if (showLoading) setProgressFlag(true)
        viewModelScope.launch {
            repository.submitExternalPayment(
                ExternalPaymentSubmissionRequest(accountId = request.accountId, billId = request.billId, paymentId = request.paymentId)
            ).foldSuspend(::onFailure) { submitted ->
                setProgressFlag(false)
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
        if (showLoading) setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(pin)).foldSuspend({
                pinError.value = false
                onFailure(it)
            }) {
                setProgressFlag(false)
                transactionRepository.setPinVerified(true)
                pinError.value = true
            }
        }
    }

    fun submitPin(transactionId: String, pin: String, showLoading: Boolean) {
        if (showLoading) setProgressFlag(true)
        viewModelScope.launch {
            repository.confirmExternalPayment(transactionId, ExternalPaymentConfirmationRequest(pin)).foldSuspend(::onFailure) { paid ->
                setProgressFlag(false)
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
}
