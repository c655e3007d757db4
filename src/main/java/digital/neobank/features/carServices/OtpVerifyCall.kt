/*
 * Sends an owner OTP verification for one request id to the repository and casts the returned
 * Either so its success side is typed as a CarServiceRequestResponse.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either

class OtpVerifyCall(
    private val viewModel: CarServicesViewModel,
    private val requestId: Long,
    private val request: VerifyRequestOwnerOtpRequest
) {

    suspend fun invokeCall(): Either<Failure, CarServiceRequestResponse> {
        @Suppress("UNCHECKED_CAST")
        return viewModel.carServicesRepository.verifyRequestOwnerOtp(requestId, request) as Either<Failure, CarServiceRequestResponse>
    }
}
