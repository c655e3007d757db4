/*
 * Restarts the view model's OTP countdown for the given number of seconds.
 */
package digital.neobank.features.cardToCard

class StartCountdownAction(
    private val second: Int,
    private val viewModel: CardToCardViewModel
) {
    fun invokeWith() {
        // Int times Long yields a Long, so 60 seconds gives 60000 ms with no Int overflow.
        val mils = second * 1000.toLong()
        // Any running timer is cancelled first so that only one countdown can reach onFinish.
        viewModel.countDownTimer?.cancel()
        viewModel.countDownTimer = OtpCountdownTimer(mils, viewModel)
        viewModel.countDownTimer?.start()
    }
}
