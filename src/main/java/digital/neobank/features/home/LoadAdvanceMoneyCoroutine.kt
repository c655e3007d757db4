/*
 * Fetches advance money and, on success, sets advanceMoneyFlag to true whatever the payload is. A
 * failure is dropped, and the flag keeps its earlier value.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure

internal class LoadAdvanceMoneyCoroutine(
    val viewModel: HomeViewModel,
) {
    suspend fun runCoroutine() {

        viewModel.advanceMoneyService.fetchAdvanceMoney().fold(
            failureLambda,
            { enableFlag(viewModel, it) }
        )
    }

    companion object {
        private fun consumeFailure(
            p: Failure
        ): Unit = Unit

        private fun enableFlag(
            viewModel: HomeViewModel,
            p: Any?
        ): Unit {

            // The payload p is ignored, so only a successful fetch matters here.
            viewModel.advanceMoneyFlag.value = true
        }

        private val failureLambda = ::consumeFailure
    }
}
