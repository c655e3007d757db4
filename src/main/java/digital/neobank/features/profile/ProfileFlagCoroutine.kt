/*
 * Requests the transaction limits through profileApiService and folds the result into two
 * ProfileSubmitCallback objects. The companion's success handler ignores the payload, sets
 * changeSejamCordState to true and clears the progress flag. Its failure handler only forwards the
 * Failure.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure

internal class ProfileFlagCoroutine(private val viewModel: ProfileViewModel) {

    suspend fun invokeTyped() {
        viewModel.profileApiService.fetchTransactionLimits().fold(
            ProfileSubmitCallback(viewModel, 4),
            ProfileSubmitCallback(viewModel, 5)
        )
    }

    companion object {
        private fun handleSuccess(viewModel: ProfileViewModel, it: Any) {
            viewModel.changeSejamCordState.value = true
            viewModel.setProgressFlag(false)
        }

        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }
    }
}
