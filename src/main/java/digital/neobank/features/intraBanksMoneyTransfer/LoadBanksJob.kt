/*
 * Fetches the bank list from the server through the accounts repository. When the list is not
 * null, the job publishes it to the banks live data and then saves it through the same repository.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.lifecycle.viewModelScope

import digital.neobank.core.util.BankDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fold's failure branch is empty, so a failed fetch shows no error and leaves the banks live
 * data unchanged.
 */
internal suspend fun CoroutineScope.loadBanksJob(viewModel: IntraBankTransferViewModel) = viewModel.getMyAccountsRepository()
    .fetchServerBanks().fold(
        {

        },
        { banksList: List<BankDto>? ->
            // Publishes the fetched banks and stores them locally
            banksList?.let {
                // LiveData.value may only be set on the main thread, hence the launch on
                // Dispatchers.Main; the save runs after the publish inside that coroutine.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.getBanksLive().value = it
                    viewModel.getMyAccountsRepository().saveBanks(it)
                }
            } ?: emptyList<BankDto>()
        }
    )
