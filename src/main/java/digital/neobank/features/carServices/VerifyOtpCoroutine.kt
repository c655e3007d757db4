/*
 * Verifies a request owner's OTP. It sets the progress flag from progress and runs the repository
 * call on the IO dispatcher. A failure goes to the view model's failure handler, and a success
 * goes to OtpResponseCollector.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyOtpCoroutine(
    private val viewModel: CarServicesViewModel,
    private val progress: Boolean,
    private val requestId: Long,
    private val request: VerifyRequestOwnerOtpRequest
) {

    suspend fun invokeCoroutine() {

        viewModel.setProgressFlag(progress)
        val result = withContext(Dispatchers.IO) {
            viewModel.carServicesRepository.verifyRequestOwnerOtp(requestId, request)
        }

        result.foldSuspend(
            { handleFailure(viewModel, it as Failure) },
            { OtpResponseCollector(viewModel).invokeResponse(it as CarServiceRequestResponse) }
        )
    }

    /**
     * Clears progress after reporting the failure; on success OtpResponseCollector clears it
     * instead.
     */
    private fun handleFailure(viewModel: CarServicesViewModel, failure: Failure) {
        viewModel.onFailure(failure)
        viewModel.setProgressFlag(false)
    }
}
