/*
 * Fetches the renewal card types for a card number and chooses a follow-up task from the result. A
 * null result launches LoadCardPropertiesCoroutine on the IO dispatcher in the view model's scope.
 * A non-null result changes two profile settings and then launches EnableSaveCardInfoCoroutine. A
 * failure goes to a handler that does nothing.
 */
package digital.neobank.features.home

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CardPropertiesCoroutine(
    val viewModel: HomeViewModel,
    val cardNumber: String,
) {
    suspend fun runCoroutine() {

        // The dashes are stripped before the lookup, so "1234-5678" is sent as "12345678".
        viewModel.myCardsRepository.getRenewCardTypes(
            cardNumber.replace(
                   "-",
                   ""
               )
        ).fold(
               failureLambda,
            { handleCardProperties(viewModel, it) }
        )
    }

    companion object {
        /**
         * Returns the Job of whichever coroutine it launched, but the fold discards it, so nobody
         * waits for or cancels that work.
         */
        private fun handleCardProperties(
            viewModel: HomeViewModel,
            p: CardProperties?,
        ): Job? =
                   if (p == null) {
                   viewModel.viewModelScope.launch(Dispatchers.IO) {
                       LoadCardPropertiesCoroutine(viewModel).runCoroutine()
                   }
               } else {
                   // Both settings are written in order before the follow-up coroutine starts.
                   viewModel.profileRepository.setAutoLogoutEnabled(false)
                   viewModel.profileRepository.setAutoRefreshEnabled(true)
                   viewModel.viewModelScope.launch(Dispatchers.IO) {
                       EnableSaveCardInfoCoroutine(viewModel).runCoroutine()
                   }
                   }

        private fun consumeFailure(
            p: Failure
        ): Unit = Unit

        private val failureLambda = ::consumeFailure
    }
}
