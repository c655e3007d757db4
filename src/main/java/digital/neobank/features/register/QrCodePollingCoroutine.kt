/*
 * Repeatedly asks the sign-up repository for a token tied to one QR code, waiting a second before
 * each request. It hands the first non-blank token to the view model, or reports the first failure
 * there.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class QrCodePollingCoroutine(
    private val viewModel: RegisterViewModel,
    private val qrCode: String,
    private val coroutineScope: CoroutineScope
) {
    private var request: GetQrCodeTokenRequestDto = GetQrCodeTokenRequestDto(qrCode)
    private var result: QrCodeTokenDataDto? = null
    /**
     * Set by the fold callbacks and read by the when below. Both are reset each round, so one
     * round's outcome never carries into the next.
     */
    private var hasFailure = false

    // Polls once a second until a token arrives, a request fails or the scope is no longer active.
    suspend fun runSuspend() {
        if (!coroutineScope.isActive) return
        delay(1_000L)

        while (true) {
            result = null
            hasFailure = false

            viewModel.signUpRepository
                .getQrCodeToken(request)
                .fold(
                    { failure ->
                        hasFailure = true
                        viewModel.onFailure(failure as Failure)
                    },
                    { response: GetQrCodeTokenResponseDto ->
                        result = response.tokenData
                            .takeIf { !it?.token.isNullOrBlank() }
                    }
                )

            when {
                hasFailure -> break
                result != null -> {
                    viewModel.handleIdentificationResult(result!!)
                    break
                }
            }

            if (!coroutineScope.isActive) break
            delay(1_000L)
        }
    }
}
