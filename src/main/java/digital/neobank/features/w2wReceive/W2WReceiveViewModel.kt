/*
 * Keeps the money request screens' state in LiveData fields. Several are exposed twice under
 * different names, such as titleLiveData and valueLabel, which both read receiverName, so a write
 * through either setter reaches observers of both. Each setter writes with value, which on
 * LiveData must run on the main thread and notifies active observers at once. requestMoney
 * publishes the amount before its failure, so a screen observing both sees the amount first.
 */
package digital.neobank.features.w2wReceive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.W2WReceiveReportDto

/**
 * The money request's screens (W2WReceiveActivity: amount, summary, invoice, and a received transfer's receipt),
 * written from what they call. No file holds the bank's call for a money request (the request and answer DTOs
 * only), so requestMoney reports a failure instead of sending it.
 */
class W2WReceiveViewModel : BaseViewModel() {

    private val receiverName = MutableLiveData<String>()
    private val receiverNumber = MutableLiveData<String>()
    private val requestValue = MutableLiveData<Int>()
    private val amount = MutableLiveData<Int>()
    private val note = MutableLiveData<String>()
    private val requestedAmount = MutableLiveData<Int>()
    private val response = MutableLiveData<W2WReceiveResponseDto>()
    private val failure = MutableLiveData<Failure>()
    private val receipt = MutableLiveData<W2WReceiveReportDto>()
    private var label = ""
    private var notificationId: String? = null

    val titleLiveData: LiveData<String> get() = receiverName
    val subtitleLiveData: LiveData<String> get() = receiverNumber
    val noteLiveData: LiveData<String> get() = note
    val amountLiveData: LiveData<Int> get() = requestedAmount
    val errorLiveData: LiveData<W2WReceiveResponseDto> get() = response
    val receiptLiveData: LiveData<W2WReceiveReportDto> get() = receipt
    /**
     * Same receipt field as receiptLiveData, typed nullable, so observers of either get every body
     * setReceiptBody writes.
     */
    val receiptIfPresentLiveData: LiveData<W2WReceiveReportDto?> get() = receipt

    override fun loadData() {}

    fun valueLabel(): LiveData<String> = receiverName
    fun secondaryText(): LiveData<String> = receiverNumber
    fun confirmValue(): LiveData<Int> = requestValue
    fun amountEntered(): LiveData<Int> = amount
    fun invoiceResponse(): LiveData<W2WReceiveResponseDto> = response
    fun failure(): LiveData<Failure> = failure

    fun setContactName(name: String) {
        receiverName.value = name
    }

    fun setContactNumber(number: String) {
        receiverNumber.value = number
    }

    fun setReceiverNickName(name: String) = setContactName(name)

    fun setReceiverId(id: String) = setContactNumber(id)

    fun setAmount(value: Int) {
        amount.value = value
    }

    /** The receiver's label, which the request describes itself by. */
    fun setAmount(label: String) {
        this.label = label
    }

    fun setRequestValue(value: Int) {
        requestValue.value = value
    }

    fun setRequestAmount(value: Int) = setRequestValue(value)

    fun addAmount(current: Int, step: Int) {
        amount.value = current + step
    }

    /**
     * Clamped at zero: current 3000 and step 5000 give 0, not -2000.
     */
    fun subtractAmount(current: Int, step: Int) {
        amount.value = maxOf(current - step, 0)
    }

    fun setNote(note: String) {
        this.note.value = note
    }

    fun setReceiptBody(body: W2WReceiveReportDto) {
        receipt.value = body
    }

    fun onNotificationAction(id: String) {
        notificationId = id
    }

    fun requestMoney(amount: Long, description: String) {
        // Long to Int keeps the low 32 bits, so amounts within Int range pass unchanged.
        requestedAmount.value = amount.toInt()
        // Set here and also passed to the base class's onFailure, so observers of failure() and of
        // the base class both get it.
        failure.value = Failure.InternalError
        onFailure(Failure.InternalError)
    }
}
