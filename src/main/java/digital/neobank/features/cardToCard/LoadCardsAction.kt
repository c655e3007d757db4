package digital.neobank.features.cardToCard

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadCardsAction(private val viewModel: CardToCardViewModel) {

    suspend fun invokeWith() {
        // Both results route through CardToCardResultHandler, with 12 taken on the failure side
        // and 13 on success, so the numbers select the callback.
        viewModel.cardRepository.loadBanks()
            .fold(
                CardToCardResultHandler(viewModel, 12),
                CardToCardResultHandler(viewModel, 13)
            )
    }

    fun onListSuccess(list: List<CardToCardBankDto>?) {
        handleListSuccess(list)
    }

    fun onFailureCallback(fail: Failure) {
        handleFailureCallback(fail)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleListSuccess(list: List<CardToCardBankDto>?) {
        // A null list still clears progressFlag below but leaves cardList and the saved banks
        // untouched.
        list?.let {
            viewModel.cardList.value = it
            // Saving runs on the IO dispatcher after cardList is set, so observers see the list
            // before persistence finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SaveBanksCoroutine(viewModel, it).invokeWith()
            }
        }
        viewModel.progressFlag = false
    }
}
