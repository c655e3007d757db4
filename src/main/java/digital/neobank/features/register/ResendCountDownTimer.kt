/*
 * Counts the resend wait down into timerLive in 200 ms ticks. When it finishes, it zeroes the
 * timer, sets timerFinishedLive, then cancels otpJob and clears it to null.
 */
package digital.neobank.features.register

import android.os.CountDownTimer

internal class ResendCountDownTimer(
    millisInFuture: Long,
    private val viewModel: RegisterViewModel
) : CountDownTimer(
    millisInFuture,
    200L
) {
    override fun onFinish() {
        viewModel.timerLive.value = 0L
        viewModel.timerFinishedLive.value = true
        viewModel.otpJob?.cancel()
        viewModel.otpJob = null
    }

    /**
     * Adding 999 before dividing turns 4001 ms into 5 and 1000 ms into 1, unlike the expiry timer,
     * which truncates.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Round up to whole seconds
        viewModel.timerLive.value = (millisUntilFinished + 999) / 1000
    }
}
