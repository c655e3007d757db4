package digital.neobank.features.withDraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BalanceDto
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.WithDrawResponstDto
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.WithDrawRequestDto
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The wallet withdrawal's screens (WithDrawActivity: amount, summary, receipt), written from what they call: the
 * wallet balance and the settlement to the picked bank account are the profile's (`getBalance`, `withdraw`),
 * the bank logos the transfer services' bank list.
 */
class WithdrawViewModel(
    private val profileRepository: ProfileApiService,
    private val transactionRepository: TransactionRepository
) : BaseViewModel() {

    private val balance = MutableLiveData<BalanceDto>()
    private val amountState = MutableLiveData<Int>()
    private val amount = MutableLiveData<Int>()
    private val selectedAccount = MutableLiveData<BankAccount>()
    private val banks = MutableLiveData<List<BankDto>>()
    private val withdrawResponse = MutableLiveData<WithDrawResponstDto>()
    private val backEvent = MutableLiveData<Boolean>()
    private val failure = MutableLiveData<Failure>()

    private var accountNo = ""
    private var accountId = ""
    private var bankLogo = ""
    private var accountTitle = ""

    override fun loadData() {}

    fun balance(): LiveData<BalanceDto> = balance
    fun amountState(): LiveData<Int> = amountState
    fun amount(): LiveData<Int> = amount
    fun selectedAccount(): LiveData<BankAccount> = selectedAccount
    fun bankLogoList(): LiveData<List<BankDto>> = banks
    fun withdrawResponse(): LiveData<WithDrawResponstDto> = withdrawResponse
    fun backEvent(): LiveData<Boolean> = backEvent
    fun failure(): LiveData<Failure> = failure

    fun accountId() = accountId
    fun accountNo() = accountNo
    fun accountTitle() = accountTitle
    fun accountBankImage() = bankLogo

    /** A new withdrawal: no amount yet, and the wallet's balance as the bank has it now. */
    fun reset() {
        amountState.value = 0
        setProgressFlag(true)
        viewModelScope.launch {
            profileRepository.getBalance().fold(::onWithdrawFailure) {
                setProgressFlag(false)
                balance.value = it
            }
        }
    }

    fun loadBanks() {
        viewModelScope.launch {
            transactionRepository.fetchBanks().fold(::onWithdrawFailure) { banks.value = it }
        }
    }

    fun setAmount(value: Int) {
        amount.value = value
    }

    /** The amount buttons: add the step to the typed amount. */
    fun transfer(current: Int, step: Int) {
        amountState.value = current + step
    }

    /** The amount buttons: take the step off the typed amount, not below zero. */
    fun withdraw(current: Int, step: Int) {
        amountState.value = maxOf(current - step, 0)
    }

    fun setDestination(accountNo: String, accountId: String, bankLogo: String, accountTitle: String) {
        this.accountNo = accountNo
        this.accountId = accountId
        this.bankLogo = bankLogo
        this.accountTitle = accountTitle
    }

    fun setWithdrawResponse(response: WithDrawResponstDto) {
        withdrawResponse.value = response
    }

    /** Settles the amount to the picked account; the bank's receipt opens the invoice. */
    fun withdraw(price: Long, description: String) {
        setProgressFlag(true)
        val request = WithDrawRequestDto(
            amount = price, bankAccountId = accountId, description = description, requestId = UUID.randomUUID().toString()
        )
        viewModelScope.launch {
            profileRepository.withdraw(request).fold(::onWithdrawFailure) {
                setProgressFlag(false)
                withdrawResponse.value = it
            }
        }
    }

    private fun onWithdrawFailure(error: Failure) {
        failure.value = error
        onFailure(error)
    }
}
