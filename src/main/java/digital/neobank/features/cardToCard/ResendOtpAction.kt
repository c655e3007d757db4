/*
 * Repeats the OTP request for one card number with the same repository call and request as
 * RequestOtpAction. It differs only in clearing the progress flag on success, and failures go to
 * viewModel.onFailure.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto

class ResendOtpAction(
    private val viewModel: CardToCardViewModel,
    private val cardNumber: String
) {
    suspend fun invokeWith() {
        viewModel.cardRepository.requestOtp(OtpRequestDto(cardNumber))
            .fold(::onFailure, ::onOtpSuccess)
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    fun onOtpSuccess(r: OtpResultDto) {
        handleOtpResult(r)
    }

    private fun handleFailureCallback(fail: Failure) {
        // On failure the progress flag is not cleared here; that is left to viewModel.onFailure.
        viewModel.onFailure(fail)
    }

    private fun handleOtpResult(r: OtpResultDto) {
        // The resend result goes to the same OTP live data as the first request, and clears
        // progress.
        viewModel.otpSentMutable.value = r
        viewModel.setProgressFlag(false)
    }
}
