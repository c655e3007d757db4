package digital.neobank.features.myBank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.GetAccountTypeResponse
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.Section
import digital.neobank.core.util.UserAccountDto
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.home.HomeDataSource
import digital.neobank.features.home.HomeLayoutDto
import digital.neobank.features.openAccount.OpenAccountRepository
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.TransactionPinCheckResultDto
import kotlinx.coroutines.launch

/**
 * The home tab (MyBankFragment): the bank's sections of the home layout, the customer's
 * open-account requests, the account types to open and the transaction PIN check before transfers.
 */
class BankViewModel(
    private val homeDataSource: HomeDataSource,
    private val openAccountRepository: OpenAccountRepository,
    private val profileRepository: ProfileApiService
) : BaseViewModel() {

    val bankSections: MutableLiveData<MutableList<Section>> = MutableLiveData()
    val userAccounts: MutableLiveData<List<UserAccountDto>> = MutableLiveData()
    val accountTypes: EventLiveData<List<GetAccountTypeResponse>> = EventLiveData()
    val transactionPinCheck: MutableLiveData<TransactionPinCheckResultDto> = EventLiveData()

    // Once a PIN is known to exist, later taps skip the check
    private var transactionPinDialogDisplayed = false

    override fun loadData() {}

    // As HomeViewModel shows them: the account section holds the first account flagged for the home.
    fun loadBankSections() {
        viewModelScope.launch {
            val layout = homeDataSource.loadStories().fold({ onFailure(it); null }) { it } as HomeLayoutDto? ?: return@launch
            val section = layout.sections.firstOrNull { it is HomeAccountSection } as HomeAccountSection?
            if (section != null) homeDataSource.fetchCards().fold(::onFailure) { accounts ->
                section.account = accounts.firstOrNull { it.showAccountBalanceInHomeLayout == true }
            }
            bankSections.value = layout.sections.toMutableList()
        }
    }

    fun loadUserAccounts() {
        viewModelScope.launch {
            openAccountRepository.getProfileStatus().fold(::onFailure) { userAccounts.value = it }
        }
    }

    fun getAccountTypes() {
        setProgressFlag(true)
        viewModelScope.launch {
            openAccountRepository.getAccountTypes().fold(::onFailure) {
                setProgressFlag(false)
                accountTypes.value = it
            }
        }
    }

    // The open-account flow reads the chosen type back from the same slot
    // (FollowAccountsViewModel.fetchAccountTypeId)
    fun saveAccountRequestedType(id: String) = openAccountRepository.setCityName(id)

    fun isTransactionPinDialogDisplayed() = transactionPinDialogDisplayed

    fun setTransactionPinDialogDisplayed(exist: Boolean) {
        transactionPinDialogDisplayed = exist
    }

    fun getCheckTransactionPinCode() {
        viewModelScope.launch {
            profileRepository.getTransactionPinStatus().fold(::onFailure) { transactionPinCheck.value = it }
        }
    }
}
