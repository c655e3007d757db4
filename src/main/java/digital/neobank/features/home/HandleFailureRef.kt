/*
 * Wraps the view model's onFailure as a (Failure) -> Unit object, so it can be passed as a fold
 * failure callback.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure

internal class HandleFailureRef(
    private val viewModel: HomeViewModel,
) : (Failure) -> Unit {
    private fun handleFailure(failure: Failure) {

        viewModel.onFailure(failure)
    }

    override fun invoke(failure: Failure) =
        handleFailure(failure)
}
