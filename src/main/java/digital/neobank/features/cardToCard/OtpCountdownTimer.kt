/*
 * A countdown timer that ticks every 200 ms but does nothing on each tick; when it finishes it
 * sets countDownFinishedLive to true.
 */
package digital.neobank.features.cardToCard

import android.os.CountDownTimer

class OtpCountdownTimer(
    millis: Long,
    val viewModel: CardToCardViewModel
) : CountDownTimer(
    millis,
    200
) {

    override fun onFinish() {
        viewModel.countDownFinishedLive.value = true
    }

    override fun onTick(millisUntilFinished: Long) {}
}
