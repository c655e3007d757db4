/*
 * Loads the bank list from the card repository. On success it publishes the list to
 * cardListMutable and saves it back through the repository on an IO coroutine; on failure it hands
 * the error to the view model.
 */
package digital.neobank.features.cardToCard

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadCardsAction(private val viewModel: CardToCardViewModel) {

    suspend fun invokeWith() {
        viewModel.cardRepository.loadBanks()
            .fold(::onFailureCallback, ::onListSuccess)
    }

    fun onListSuccess(list: List<BankDto>?) {
        handleListSuccess(list)
    }

    fun onFailureCallback(fail: Failure) {
        handleFailureCallback(fail)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleListSuccess(list: List<BankDto>?) {
        // A null list is neither published nor saved, but the progress flag below is still
        // cleared.
        list?.let {
            viewModel.cardListMutable.value = it
            // The save is launched in viewModelScope and is not awaited by invokeWith.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.cardRepository.saveBanks(it)
            }
        }
        viewModel.setProgressFlag(false)
    }
}
