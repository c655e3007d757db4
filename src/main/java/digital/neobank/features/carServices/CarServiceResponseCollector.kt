/*
 * Passes a fetched car service request to the view model's live data and bill events flow, then
 * clears the progress flag.
 */
package digital.neobank.features.carServices

class CarServiceResponseCollector(
    private val viewModel: CarServicesViewModel,
    private val progress: Boolean,
) {

    suspend fun invokeResponse(response: CarServiceRequestResponse) {
        viewModel.carServiceLiveData.value = response
        // The progress value given to the constructor is emitted with the response and is not
        // applied to the flag.
        viewModel.billEventsStateFlow.emit(Pair(response, progress))
        viewModel.setProgressFlag(false)
    }
}
