package digital.neobank.features.merchantPayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.features.bankCardPayment.BankCardPaymentRepository
import digital.neobank.features.bankCardPayment.BankCardPaymentViewModel
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.launch

/**
 * The merchant payment's summary (MerchantPaymentActivity), written from what it calls: the merchant and the
 * value come from the activity's extras, the balance is the wallet's (the profile's), the payment is the bank
 * card payment's gateway charge. One instance serves the activity and its screen.
 */
class MerchantPaymentViewModel(
    bankPaymentRepository: BankCardPaymentRepository,
    private val profileRepository: ProfileApiService
) : BankCardPaymentViewModel(bankPaymentRepository) {

    private val balanceLiveData = MutableLiveData<Double>()
    private val confirmValueLiveData = MutableLiveData<Double>()

    var name: String = ""
        private set
    var iconUrl: String = ""
        private set
    var color: String = ""
        private set
    private var attributes: String = ""
    private var productId: Long = 0

    val balance: LiveData<Double> get() = balanceLiveData
    val confirmValue: LiveData<Double> get() = confirmValueLiveData
    val failure: LiveData<Failure> get() = failureMessage

    /** The wallet's balance as the bank has it now. */
    override fun loadData() {
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.getBalance().fold(::onFailure) {
                setProgressFlag(false)
                balanceLiveData.value = it.balance
            }
        }
    }

    fun setMerchantName(value: String) { name = value }
    fun setIconUrl(value: String) { iconUrl = value }
    fun setColor(value: String) { color = value }
    fun setAttributes(value: String) { attributes = value }
    fun setProductId(value: Long) { productId = value }

    /** The merchant's value: the summary shows it and loads the balance that may pay part of it. */
    fun setValue(value: Double) {
        confirmValueLiveData.value = value
        loadData()
    }

    /** The screen subtracts the balance from the payable amount when the fresh balance arrives. */
    fun togglePayment() = loadData()

    /** Pays the amount through the bank card gateway for the merchant's product. */
    fun updateAmount(amount: Int) {
        requestPaymentWithIPG(amount.toLong(), paymentType = PaymentType.UNKNOWN, userRequestId = productId.toString())
    }
}
