/*
 * Counts down from millis in 200 ms ticks. It publishes truncated whole seconds to
 * expiryTimerLive, so 4999 ms shows as 4, and sets expiryFinishedLive when time runs out.
 */
package digital.neobank.features.register

import android.os.CountDownTimer

internal class ExpiryCountDownTimer(
    millis: Long,
    private val viewModel: RegisterViewModel
) : CountDownTimer(millis, 200L) {
    override fun onFinish() {
        viewModel.expiryFinishedLive.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.expiryTimerLive.value = millisUntilFinished / 1000
    }

}
