/*
 * Submits the given seen-stories request through homeDataSource and discards the outcome. Both the
 * failure and the Unit success go to handlers that do nothing, so the caller gets no feedback.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure

internal class MarkStoriesSeenCoroutine(
    val viewModel: HomeViewModel,
    val request: SeenUserStoriesRequest,
) {
    suspend fun runCoroutine() {

        viewModel.homeDataSource.submitSeenStories(request).fold(
            failureLambda,
            unitLambda
        )
    }

    companion object {
        private fun consumeFailure(
            p: Failure
        ): Unit = Unit

        private fun consumeUnit(
            p: Unit
        ): Unit = Unit

        private val failureLambda = ::consumeFailure

        private val unitLambda = ::consumeUnit
    }
}
