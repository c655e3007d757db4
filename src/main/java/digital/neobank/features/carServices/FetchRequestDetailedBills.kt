/*
 * Fetches the bill details for requestId from the view model's car services repository.
 */
package digital.neobank.features.carServices

class FetchRequestDetailedBills(
    private val viewModel: CarServicesViewModel,
    private val requestId: Long
) {
    suspend operator fun invoke(
    ) = viewModel.carServicesRepository.getRequestBillDetails(requestId)

}
