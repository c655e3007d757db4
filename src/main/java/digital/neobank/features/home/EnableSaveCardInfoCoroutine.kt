/*
 * Sends an update that turns on the "SAVE_CARD_INFO" card config, with true in the request, and
 * ignores the outcome. Both the failure and the returned config go to handlers that do nothing.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CardPropertiesConfigDto
import digital.neobank.features.profile.UpdateUserConfigRequest

internal class EnableSaveCardInfoCoroutine(
    val viewModel: HomeViewModel,
) {
    suspend fun runCoroutine() {

        viewModel.myCardsRepository.updateCardConfig(
            UpdateUserConfigRequest(true),
            "SAVE_CARD_INFO"
        ).fold(
            failureLambda,
            configLambda
        )
    }

    companion object {
        private fun consumeFailure(
            p: Failure
        ): Unit = Unit

        private fun consumeConfig(
            p: CardPropertiesConfigDto
        ): Unit = Unit

        /**
         * Companion vals are set up once, so every run reuses the same handler references.
         */
        private val failureLambda = ::consumeFailure

        private val configLambda = ::consumeConfig
    }
}
