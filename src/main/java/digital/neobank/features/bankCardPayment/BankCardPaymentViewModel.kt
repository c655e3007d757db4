/*
 * Drives a bank-card wallet top-up. requestWalletCharge loads payment details into a one-shot
 * event. handlePaymentResult later confirms the payment with that event's paymentId and publishes
 * the repository's hand-shake result. requestPaymentWithIPG is a separate path that submits a
 * gateway payment and exposes its result. Each repository call raises the progress flag first and
 * clears it on success, while failures are passed to onFailure.
 */
package digital.neobank.features.bankCardPayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.openAccount.PaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BankCardPaymentViewModel(
    private val bankPaymentRepository: BankCardPaymentRepository
) : BaseViewModel() {

    /**
     * Holds the latest wallet-charge details, and handlePaymentResult reads its paymentId, so a
     * charge should be requested before a payment result is handled.
     */
    private val walletChargeLiveData = EventLiveData<RequestWalletChargeResultDto>()
    private val ipgChargeLiveData = EventLiveData<RequestWalletChargeWithIPGResultDto>()
    private val handShakeLiveData = MutableLiveData<PaymentHandShakeResult>()

    val handShakeResult: LiveData<PaymentHandShakeResult>
        get() = handShakeLiveData

    val walletChargeResult: LiveData<RequestWalletChargeResultDto>
        get() = walletChargeLiveData

    val ipgChargeResult: LiveData<RequestWalletChargeWithIPGResultDto>
        get() = ipgChargeLiveData

    fun handlePaymentResult(paymentResult: String) {
        setProgressFlag(true)
        viewModelScope.launch(Dispatchers.IO) {
            // If no charge is held, because none was requested or clearTopUpEventAlt removed it,
            // the paymentId of the empty() DTO is sent instead.
            val paymentId = (walletChargeLiveData.value ?: RequestWalletChargeResultDto.empty()).paymentId
            bankPaymentRepository.confirmPayment(paymentId, paymentResult)
                .fold(::onFailure) {
                    handShakeLiveData.postValue(it)
                    setProgressFlag(false)
                }
        }
    }

    // Amounts below 1000 are raised to the minimum of 1000
    fun requestWalletCharge(amount: Long) {
        // For example, 500 and 1000 both send 1000, while 1500 is sent unchanged.
        val addedAmount = if (amount > 1000) amount else 1000
        viewModelScope.launch(Dispatchers.IO) {
            setProgressFlag(true)
            bankPaymentRepository.loadPaymentDetails(addedAmount).fold(::onFailure) {
                walletChargeLiveData.value = it
                setProgressFlag(false)
            }
        }
    }

    fun requestPaymentWithIPG(
        amount: Long,
        type: String = "exampleapp://charge-wallet-topup",
        paymentType: PaymentType,
        userRequestId: String
    ) {
        // Runs on the main dispatcher, where LiveData allows the result to be assigned through
        // value directly.
        viewModelScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            bankPaymentRepository.submitPayment(amount, type, paymentType, userRequestId)
                .fold(::onFailure) {
                    ipgChargeLiveData.value = it
                    setProgressFlag(false)
                }
        }
    }

    /**
     * Sets the hand-shake result synchronously on the caller's thread, unlike handlePaymentResult,
     * which posts it from the IO dispatcher.
     */
    fun publishHandShakeResult(dto : PaymentHandShakeResult) {
        handShakeLiveData.value = dto
    }

    // Drops the last top-up (wallet charge) so that a screen coming back does not act on it again.
    fun clearTopUpEventAlt() {
        walletChargeLiveData.value = null
    }

}
