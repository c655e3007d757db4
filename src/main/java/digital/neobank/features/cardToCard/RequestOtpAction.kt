/*
 * Requests a one-time password for one card number through the card repository. The OtpResultDto
 * is published to otpSentMutable, and a Failure goes to viewModel.onFailure.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.core.util.OtpResultDto

class RequestOtpAction(
    private val viewModel: CardToCardViewModel,
    private val cardNumber: String
) {
    suspend fun invokeWith() {
        // The request carries only the card number, the same OtpRequestDto that ResendOtpAction
        // builds.
        viewModel.cardRepository.requestOtp(OtpRequestDto(cardNumber))
            .fold(::onFailure, ::onOtpSuccess)
    }

    fun onOtpSuccess(r: OtpResultDto) {
        handleOtpSuccess(r)
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleOtpSuccess(r: OtpResultDto) {
        // Unlike the resend path, success here leaves progressFlag unchanged.
        viewModel.otpSentMutable.value = r
    }
}
