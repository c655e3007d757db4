/*
 * Applies the "SAVE_CARD_INFO" card config to the view model. It uses the value already held in
 * cardPropertiesLiveData when there is one, and otherwise fetches the config from the repository.
 * A failed fetch is ignored, so nothing is applied.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardPropertiesConfigDto

internal class LoadCardPropertiesCoroutine(
    val viewModel: HomeViewModel,
) {
    suspend fun runCoroutine() {

               // This reads the LiveData's current value, so a cached config skips the repository
               // call entirely.
               val config = viewModel.cardPropertiesLiveData.value

        if (config != null) {
            applyCardConfig(viewModel, config)
               } else {
            val result = viewModel.myCardsRepository.getCardConfig(
                "SAVE_CARD_INFO"
            )
            result.fold(
                   failureLambda,
                { applyCardConfig(viewModel, it) }
            )
               }
    }

    companion object {
        /**
         * Both branches go through this helper, so cached and fetched configs reach the view model
         * the same way.
         */
        private fun applyCardConfig(
            viewModel: HomeViewModel,
            dto: CardPropertiesConfigDto
        ): Unit {

            viewModel.applyCardConfig(dto)
        }

        private fun consumeFailure(
            p: Failure
        ): Unit = Unit

        private val failureLambda = ::consumeFailure
    }
}
