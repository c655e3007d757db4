/*
 * Fetches the user profile through the sign-up repository, typed as GenerateQrCodeResponseDto. On
 * success it stores the response, its ttl and its QR code in the view model. Failures go to
 * handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

class GenerateQrCodeCoroutine(private val viewModel: RegisterViewModel) {
    suspend fun invokeCoroutine() {
        val signUpRepository = viewModel.signUpRepository
        val eitherProfileDetailResponse = signUpRepository.fetchUserProfile()
        eitherProfileDetailResponse.either(::onQrCodeFailure, ::onQrCodeGenerated)
    }

    private fun onQrCodeFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onQrCodeGenerated(response: GenerateQrCodeResponseDto) {
        viewModel.showLoading(false)
        viewModel.qrCodeResponse.o(response)
        viewModel.setQrCodeTtl(response.ttl)
        // A null qrCode is passed on as an empty string.
        viewModel.showQrCode(response.qrCode ?: "")
    }
}
