package digital.neobank.features.myAccounts

import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto
import digital.neobank.core.util.CreateProtectedRequestAction
import digital.neobank.features.mobileBankServices.AddBankAccountKycDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each loader switches the progress flag off only on success; failures are passed to
 * handleFailure.
 */
class MyAccountsViewModel : BaseViewModel() {

    private suspend fun loadFavorites() {
        repository.getFavoriteDestinations().either({
            onFailure(it)
        }) {
            favorites.value = it
            setProgressFlag(false)
        }
    }

    private suspend fun loadDigitalAccounts() {
        repository.getDigitalAccounts().either({
            onFailure(it)
        }) {
            closingReasons.value = it
            setProgressFlag(false)
        }
    }

    private suspend fun closeAccount(closingCauses:List<String>) {
        setProgressFlag(true)

        // These early returns leave the progress flag set to true.
        if (bankList.value == null) {
            return
        }

        val accountId = bankList.value?.id
        if (accountId == null){
            return
        }

        val param = CreateProtectedCloseAccountRequestDto(
            action = CreateProtectedRequestAction.CLOSE_ACCOUNT,
            target = accountId,
            description = closingCauses,
        )

        repository.createProtectedCloseAccount(param)
            .either(::onFailure){
                pageEvent.value = it
                // A missing videoSentence is stored as an empty string.
                bankAccountBrief.value=  it.videoSentence?:""
                setProgressFlag(false)
            }
    }

    private suspend fun loadMobileBankServices() {
        repository.getMobileBankServicesLayout().either({
            onFailure(it)
        }) {
            closingCauses.value = it
            setProgressFlag(false)
        }
    }

    private suspend fun loadNonDigitalAccounts() {
        // Only accounts not flagged as digital are kept here
        repository.getBankAccountList()
            .either(::onFailure, {
                // A null list becomes empty, and an account is dropped only when isDigital is
                // exactly true, so a null flag is kept.
                accounts.value = it?.filter { it.isDigital != true } ?: listOf()
                setProgressFlag(false)
            })
        // This runs after the first request has finished, so its progress flag may be cleared
        // before this one completes.
        repository.fetchBankAccounts()
            .either(::onFailure, {
                allAccounts.value = it ?: listOf()
                setProgressFlag(false)
            })
    }

    // Stores the fetched banks in the background
    private fun launchSaveBanks(data: List<BankDto>?): Any {
        // A null list yields an empty list rather than a Job, so callers must not assume a Job
        // comes back.
        if (data == null) return emptyList<Any>()
        // The write runs in viewModelScope on the IO dispatcher, so it is cancelled if the
        // ViewModel is cleared.
        return viewModelScope.launch(Dispatchers.IO) {
            repository.saveBanks(data)
        }
    }

    private suspend fun saveBanks() {
        repository.fetchServerBanks().either({
            onFailure(it)
        }) {
            launchSaveBanks(it)
        }
    }

    private suspend fun addBankAccountKyc(addBankAccountKycDto: AddBankAccountKycDto) {
        repository.addBankAccountKyc(addBankAccountKycDto).either(::onFailure) {
            closeEvent.value = true
            setProgressFlag(false)
        }
    }
}
