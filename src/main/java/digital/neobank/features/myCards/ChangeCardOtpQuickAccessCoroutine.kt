/*
 * Updates a card's OTP requirement and quick-access setting in one request. The two flags are
 * packed into a request DTO and sent with the card number. The success response is posted to
 * balanceLive before the progress flag is cleared, and failures go to onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class ChangeCardOtpQuickAccessCoroutine(
    private val viewModel: CardsViewModel,
    private val needOtp: Boolean,
    private val quickAccess: Boolean,
    private val cardNumber: String,
) {
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        // Both flags are always sent together, so changing one means passing the other's current
        // value unchanged.
        val result =
            viewModel.repository.updateCardOtpQuickAccess(
                ChangeCardOtpQuickAccessSettingRequestDto(needOtp, quickAccess),
                cardNumber
            )
        result.fold(
            ::onOtpSettingFailure,
            ::onOtpSettingSuccess
        )
    }

    private fun onOtpSettingFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onOtpSettingSuccess(response: ChangeCardOtpQuickAccessSettingResponseDto) {
        viewModel.balanceLive.value = response
        viewModel.setProgressFlag(false)
    }
}
