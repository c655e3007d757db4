package digital.neobank.features.home

import digital.neobank.core.exception.Failure

/**
 * Function object that forwards an upload Failure to the view model's handleFailure.
 */
internal class UploadFailureRef(
    private val viewModel: HomeViewModel,
) : (Failure) -> Unit {
    private fun handleFailure4(p1: Failure) {

        viewModel.onFailure(p1)
    }

    override fun invoke(p1: Failure) =
        handleFailure4(p1)
}
