package digital.neobank.features.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.GeneralTransactionReceiptDto
import digital.neobank.core.util.TransactionCategory
import digital.neobank.features.mobileBankServices.TransactionRepository
import digital.neobank.features.profile.ProfileApiService
import kotlinx.coroutines.launch

/**
 * The wallet report of the other version (ReportWalletFragment), written from its calls: the wallet's balance is the
 * profile's (`getBalance`). No file holds the bank's call for the wallet's daily report (its DTO only), so loadReport
 * reports a failure and the chart stays hidden.
 */
class ReportViewModel(private val profileRepository: ProfileApiService) : BaseViewModel() {

    private val balance = MutableLiveData<Double>()
    private val report = MutableLiveData<List<AggregatedTransactionResultDto>?>()

    fun balanceLiveData(): LiveData<Double> = balance
    fun reportLiveData(): LiveData<List<AggregatedTransactionResultDto>?> = report

    override fun loadData() {}

    fun loadBalance() {
        viewModelScope.launch { profileRepository.getBalance().fold(::onFailure) { balance.value = it.balance } }
    }

    /** No report is shown before the first one loads. */
    fun prepareReport() {
        report.value = null
    }

    fun loadReport() = onFailure(Failure.InternalError)
}

/**
 * The reports tab of the other version (ReportsFragment: the wallet's balance, the customer's accounts with their
 * banks) and the wallet's transactions with their filter (TransactionFragment, TransactionPageFragment,
 * TransactionFilterFragment, one view model on ReportWalletActivity so that the filter reaches the pages), written
 * from their calls over the profile's balance and accounts and the transfer services' bank list. No file holds the
 * bank's call for the wallet's transactions (their receipt types only), so fetchTransactions reports a failure.
 */
class ReportsViewModel(
    private val profileRepository: ProfileApiService,
    private val transactionRepository: TransactionRepository
) : BaseViewModel() {

    private val balance = MutableLiveData<Double>()
    private val banks = MutableLiveData<List<BankDto>?>()
    private val bankAccounts = MutableLiveData<List<BankAccount>?>()
    private val request = MutableLiveData<TransactionReportRequestDto?>()
    private val title = MutableLiveData<String>()

    val walletBalance: LiveData<Double> get() = balance
    val reportRequest: LiveData<TransactionReportRequestDto?> get() = request
    val categoryTitle: LiveData<String> get() = title

    fun getBanks(): LiveData<List<BankDto>?> = banks
    fun getBankAccounts(): LiveData<List<BankAccount>?> = bankAccounts

    override fun loadData() {
        viewModelScope.launch {
            profileRepository.getBalance().fold(::onFailure) { balance.value = it.balance }
            transactionRepository.fetchBanks().fold(::onFailure) { banks.value = it }
            profileRepository.fetchUserInfo().fold(::onFailure) { bankAccounts.value = it }
        }
    }

    /** A page loads its transactions at once unless a filter waits to be applied (its observer loads them then). */
    fun isReady(): Boolean = request.value == null

    /** The filter's type is its position in the filter's list: settlement, charge, payment, receipt, all. */
    fun setTransactionFilter(fromDate: String, toDate: String, type: Int) {
        val categories = when (type) {
            0 -> listOf(TransactionCategory.SETTLEMENT)
            1 -> listOf(TransactionCategory.CHARGE)
            2 -> listOf(TransactionCategory.CARD_TRANSFER, TransactionCategory.WALLET_TRANSFER)
            3 -> listOf(TransactionCategory.WALLET_RECEIVE)
            else -> emptyList()
        }
        request.value = TransactionReportRequestDto(categories.joinToString(","), fromDate, toDate, 0, 10)
    }

    fun setTransactionFilterTitle(text: String) {
        title.value = text
    }

    fun fetchTransactions(request: TransactionReportRequestDto): LiveData<List<GeneralTransactionReceiptDto>> {
        onFailure(Failure.InternalError)
        return MutableLiveData()
    }
}
