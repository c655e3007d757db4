/*
 * Forwards one vehicle creation request to the car services repository and returns its Either of
 * failure or created vehicle unchanged.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either

class CreateVehicleCall(
    private val viewModel: CarServicesViewModel,
    private val request: CreateUserVehicleRequest
) {

    suspend fun invokeCall(): Either<Failure, UserVehicleResponse> {
        return viewModel.carServicesRepository().createUserVehicle(request)
    }
}
