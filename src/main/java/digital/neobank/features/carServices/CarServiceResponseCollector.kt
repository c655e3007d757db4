package digital.neobank.features.carServices

class CarServiceResponseCollector(
    private val viewModel: CarServicesViewModel,
    private val progress: Boolean,
) {

    /**
     * The caller's progress value travels with the response, so collectors see both together.
     */
    suspend fun invokeResponse(response: CarServiceRequestResponse) {
        viewModel.detailsLiveData.value = response
        viewModel.carServicesFlow().emit(Pair(response, progress))
        viewModel.setProgressFlag(false)
    }
}
