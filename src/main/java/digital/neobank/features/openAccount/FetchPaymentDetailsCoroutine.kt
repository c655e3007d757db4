package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

/**
 * Coroutine object for fetching payment configuration details during the
 * open-account flow.
 *
 * Calls `OpenAccountRepository.getConfigurationPaymentDetails(country)` with
 * the value from [OpenAccountViewModel.getSavedCountry]. On success it
 * extracts the selected configuration, stores it in
 * [OpenAccountViewModel.setConfigurationRaw], and updates
 * [OpenAccountViewModel.configurationState]. On failure it delegates error
 * handling to [OpenAccountViewModel].
 */
class FetchPaymentDetailsCoroutine(private val viewModel: OpenAccountViewModel) {
    private suspend fun invoke() {
        viewModel.repository.getConfigurationPaymentDetails(
                viewModel.getSavedCountry()
        ).fold(::handleFailure, ::handleConfigurations)
    }

    private fun handleConfigurations(response: GetConfigurationPaymentDetailsResponse?) {
        response?.let {
            // Only the first entry with isSelected true is stored; when none is selected, or the
            // list is null, null is passed on.
            viewModel.setConfigurationRaw(it.configurations?.firstOrNull { config -> config.isSelected == true })
            // The whole response is published, not just the selected entry, so observers still see
            // every configuration.
            viewModel.configurationState.value = it
        }
        // Reached on every success, null response included; failure handling is left to the view
        // model.
        viewModel.progress.value = false
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
