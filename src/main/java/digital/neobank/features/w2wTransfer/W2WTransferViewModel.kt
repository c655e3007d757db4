package digital.neobank.features.w2wTransfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.core.util.W2WTransferResponsetDto
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.launch

/**
 * The wallet-to-wallet transfer's screens (W2WTransferActivity: amount, summary, invoice), written from what they
 * call; the screens name it W2WViewModel and W2WValueViewModel too, one instance for the activity. The wallet
 * balance is the profile's and the top-up of a short balance the bank card payment's gateway charge. No file holds
 * the bank's call for the transfer itself, a scanned message's check or a money request's details (only their
 * DTOs), so those report a failure instead of being sent.
 */
class W2WTransferViewModel(
    bankPaymentRepository: BankCardPaymentRepository,
    private val profileRepository: ProfileApiService
) : BankCardPaymentViewModel(bankPaymentRepository) {

    private val receiverName = MutableLiveData<String?>()
    private val receiverNumber = MutableLiveData<String?>()
    private val enteredAmount = MutableLiveData<Int?>()
    private val transferAmount = MutableLiveData<Int>()
    private val balance = MutableLiveData<Double>()
    private val balanceAmount = MutableLiveData<Double?>()
    private val balanceText = MutableLiveData<String?>()
    private val result = MutableLiveData<W2WTransferResponsetDto>()
    private val failure = MutableLiveData<Failure>()
    private val transactionLiveData = MutableLiveData<PaymentHandShakeResult>()
    private val verifiedMessage = MutableLiveData<VerifyQrMessageResponseDto>()
    private val requestAmount = MutableLiveData<Int?>()
    private var valueLabel = ""
    private var paymentResult: PaymentHandShakeResult? = null

    val displayName: LiveData<String?> get() = receiverName
    val confirmValue: LiveData<Int?> get() = enteredAmount
    val actionData: LiveData<Double?> get() = balanceAmount
    val valueText: LiveData<String?> get() = balanceText
    val actionSuccess: LiveData<Int?> get() = requestAmount
    val qrVerified: LiveData<VerifyQrMessageResponseDto> get() = verifiedMessage
    val paymentEvents: LiveData<VerifyQrMessageResponseDto?> get() = verifiedMessage
    val transaction: LiveData<PaymentHandShakeResult> get() = transactionLiveData

    override fun loadData() {}

    fun receiverName(): LiveData<String?> = receiverName
    fun receiverPhoneNumber(): LiveData<String?> = receiverNumber
    fun transferAmount(): LiveData<Int> = transferAmount
    fun walletBalance(): LiveData<Double> = balance
    fun transferResult(): LiveData<W2WTransferResponsetDto> = result
    fun failure(): LiveData<Failure> = failure

    /** The wallet's balance as the bank has it now, shown on the amount screen and used by the summary. */
    fun start() {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.getBalance().fold(::onTransferFailure) {
                setProgressFlag(false)
                balance.value = it.balance
                balanceAmount.value = it.balance
                balanceText.value = it.balance.formatAmount()
            }
        }
    }

    fun setContactName(name: String) {
        receiverName.value = name
    }

    fun setContactNumber(number: String) {
        receiverNumber.value = number
    }

    fun setDisplayName(name: String) = setContactName(name)

    fun setMsisdn(msisdn: String) = setContactNumber(msisdn)

    fun setAmount(value: Int) {
        enteredAmount.value = value
    }

    fun setAmount(current: Int, value: Int) = setAmount(value)

    fun addAmount(current: Int, step: Int) = setAmount(current + step)

    fun setSummaryAmount(value: Int) {
        transferAmount.value = value
    }

    fun setTransferAmount(value: Int) = setSummaryAmount(value)

    fun setValueText(text: String) {
        valueLabel = text
    }

    fun setReceiptBody(body: W2WTransferResponsetDto) {
        result.value = body
    }

    /** The summary's balance switch: the balance is handed on again, so the amount left to pay is worked out anew. */
    fun onUseBalanceChanged() {
        balance.value = balance.value
    }

    /** Charges the wallet from a bank card for the amount; the gateway returns to charge-wallet-transfer-topup. */
    fun requestPayment(amount: Int) {
        requestPaymentWithIPG(amount.toLong(), "bankino://charge-wallet-transfer-topup/", PaymentType.WALLET_CHARGE, "")
    }

    /** The gateway's return link names the charge's transaction: the charge started here (its gateway answer) is paid. */
    fun setTransactionId(transactionId: Long) {
        val charge = ipgChargeResult.value ?: return
        transactionLiveData.value = PaymentHandShakeResult(
            amount = charge.amount.toDouble(), mobile = charge.mobile, name = charge.name,
            traceCode = transactionId.toString(), createDate = null, paymentId = charge.paymentId,
            success = true, referenceNumber = transactionId.toString(), token = charge.token
        )
    }

    fun setPaymentResult(result: PaymentHandShakeResult) {
        paymentResult = result
    }

    /** The gateway's charge went into the wallet: the balance grows by it. */
    fun setPaidAmount(amount: Int) {
        balance.value = (balance.value ?: 0.0) + amount
    }

    fun setW2WMessage(message: String, type: String) = onTransferFailure(Failure.InternalError)

    fun startAction(id: String, type: String) = onTransferFailure(Failure.InternalError)

    fun confirmTransfer(amount: Int) = onTransferFailure(Failure.InternalError)

    private fun onTransferFailure(error: Failure) {
        failure.value = error
        onFailure(error)
    }
}
