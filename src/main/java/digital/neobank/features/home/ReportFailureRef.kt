package digital.neobank.features.home

import digital.neobank.core.exception.Failure

/**
 * Function object that forwards a Failure to the view model's handleFailure.
 */
internal class ReportFailureRef(
    private val viewModel: HomeViewModel,
) : (Failure) -> Unit {
    private fun handleFailure5(p1: Failure) {

        viewModel.onFailure(p1)
    }

    override fun invoke(p1: Failure) =
        handleFailure5(p1)
}
