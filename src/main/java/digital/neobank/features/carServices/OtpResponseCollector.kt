/*
 * Publishes a verified request to the view model's details live data and OTP events flow, then
 * clears the progress flag.
 */
package digital.neobank.features.carServices

class OtpResponseCollector(
    private val viewModel: CarServicesViewModel
) {

    suspend fun invokeResponse(response: CarServiceRequestResponse) {
        viewModel.detailsLiveData.value = response
        viewModel.otpEventsFlow.emit(response)
        viewModel.setProgressFlag(false)
    }
}
