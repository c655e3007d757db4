/*
 * Fetches account closing reasons from the profile repository and stores the list in
 * accountClosingReasons, or passes the failure to the view model.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

class DeviceListCoroutine(private val viewModel: RegisterViewModel) {
    suspend fun invokeCoroutine() {
        val profileRepository = viewModel.profileRepository
        val eitherResponse = profileRepository.fetchAccountClosingReasons()
        eitherResponse.either(::onDevicesFailed, ::onDevicesLoaded)
    }

    private fun onDevicesFailed(failure: Failure) {
        viewModel.handleFailure(failure)
        // Unlike the success path, the failure path hands false to loadingState instead of calling
        // showLoading.
        viewModel.loadingState.o(false)
    }

    private fun onDevicesLoaded(list: List<*>) {
        viewModel.showLoading(false)
        viewModel.accountClosingReasons.o(list)
    }
}
