/*
 * Wraps the view model's onFailure as a (Failure) -> Unit callback, so repository folds can report
 * errors through it.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure

internal class ReportFailureRef(
    private val viewModel: HomeViewModel,
) : (Failure) -> Unit {
    private fun handleFailure(failure: Failure) {

        viewModel.onFailure(failure)
    }

    override fun invoke(failure: Failure) =
        handleFailure(failure)
}
