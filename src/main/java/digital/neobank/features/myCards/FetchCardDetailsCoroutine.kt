/*
 * Reloads the cards and, on success, fills them in with locally stored card properties before
 * publishing them to successLive and clearing progressFlag. Failures go to the view model's
 * onFailure.
 */
package digital.neobank.features.myCards

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchCardDetailsCoroutine(private val viewModel: CardsViewModel) {

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.repository.reloadCards().fold(
            ::onFailure,
            ::onSuccess
        )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(list: List<BankCardDto>) {
     scopeOnSuccess(viewModel, list)
    }


    private companion object {

        fun scopeOnSuccess(viewModel: CardsViewModel, list: List<BankCardDto>) {
            // The merge is launched on viewModelScope, so runInScope returns before successLive is
            // set, and nothing is published if that scope is cancelled first.
            viewModel.viewModelScope.launch {
                // Copy the stored expiry date and CVV2 onto cards whose dash-free number matches
                for (cardProperties in viewModel.repository.getCardProperties()) {
                    for (item in list) {
                        // Each stored entry is compared with every card, so if several entries
                        // match one card the last one wins. For example, card "1234-5678" matches
                        // stored "12345678", and a null card number matches only a null stored
                        // number.
                        if (item.cardNumber?.replace("-", "") == cardProperties.cardNumber) {
                            item.expirationMonth = cardProperties.expMonth
                            item.expirationYear = cardProperties.expYear
                            item.cvv2 = cardProperties.cvv2
                        }
                    }
                }
                viewModel.successLive.value = list
                viewModel.progressFlag = false
            }

        }


    }
}
