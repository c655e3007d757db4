/*
 * Fetches one car service request by id from the repository and casts the returned Either so its
 * success side is a CarServiceRequestResponse.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either

class FetchCarServiceCall(
    private val viewModel: CarServicesViewModel,
    private val requestId: Long
) {

    suspend fun invokeCall(): Either<Failure, CarServiceRequestResponse> {
        @Suppress("UNCHECKED_CAST")
        return viewModel.carServicesRepository.getCarServiceRequest(requestId) as Either<Failure, CarServiceRequestResponse>
    }
}
