/*
 * Loads FAQ items with no category filter from the profile repository. On success it publishes the
 * list to itemsLive; on failure it passes the failure to the view model's handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class FetchItemsCoroutine(
    private val viewModel: RegisterViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val items = viewModel.profileRepository.fetchFaqByCategory(categoryId = null)
        items.fold(
            { onFailure(viewModel, it) },
            { onSuccess(viewModel, it) }
        )
    }

    private fun onFailure(viewModel: RegisterViewModel, failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onSuccess(viewModel: RegisterViewModel, data: List<Any>) {
        // Only the success path clears progressFlag here; the failure path does not touch it in
        // this class.
        viewModel.progressFlag = false
        viewModel.itemsLive.value = data
    }
}
