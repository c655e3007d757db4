package digital.neobank.features.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.launch

/**
 * The wallet charge's screens (WalletActivity: the charge form, its invoice), written from what they call: the
 * wallet balance is the profile's, the charge the bank card payment's gateway charge. WalletActivity names it
 * WalletViewModel; one instance serves the activity and its screens.
 */
class ChargeWalletViewModel(
    bankPaymentRepository: BankCardPaymentRepository,
    private val profileRepository: ProfileApiService
) : BankCardPaymentViewModel(bankPaymentRepository) {

    private val balanceLiveData = MutableLiveData<Double>()
    private val amountLiveData = MutableLiveData<Int>()
    private val invoiceLiveData = MutableLiveData<PaymentHandShakeResult>()
    private val chargeWalletLiveData = MutableLiveData<PaymentHandShakeResult>()

    val balance: LiveData<Double> get() = balanceLiveData
    val amount: LiveData<Int> get() = amountLiveData
    val invoice: LiveData<PaymentHandShakeResult> get() = invoiceLiveData
    val error: LiveData<Failure> get() = failureMessage

    override fun loadData() {}

    /** A new charge: no amount yet, and the wallet's balance as the bank has it now. */
    fun start() {
        amountLiveData.value = 0
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.getBalance().fold(::onFailure) {
                setProgressFlag(false)
                balanceLiveData.value = it.balance
            }
        }
    }

    fun addAmount(current: Int, step: Int) {
        amountLiveData.value = current + step
    }

    fun setAmount(current: Int, value: Int) {
        amountLiveData.value = value
    }

    fun setHandShakeResult(result: PaymentHandShakeResult) {
        invoiceLiveData.value = result
    }

    fun chargeWalletResult(): LiveData<PaymentHandShakeResult> = chargeWalletLiveData

    /**
     * The gateway's return link names the charge's transaction: the charge this screen started (its gateway
     * answer) is paid under that number.
     */
    fun fetchChargeWalletResult(transactionId: Long) {
        val charge = ipgChargeResult.value ?: return
        chargeWalletLiveData.value = PaymentHandShakeResult(
            amount = charge.amount.toDouble(), mobile = charge.mobile, name = charge.name,
            traceCode = transactionId.toString(), createDate = null, paymentId = charge.paymentId,
            success = true, referenceNumber = transactionId.toString(), token = charge.token
        )
    }
}
