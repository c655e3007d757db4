package digital.neobank.features.myCards

class StartCountdownAction(  private val seconds: Int,
                             private val viewModel: CardsViewModel) {
    operator fun invoke() {
        invokeWithScope()
    }

    // Cancels any running countdown and starts a new one for the given number of seconds
    private fun invokeWithScope() {
        // Widened to Long before multiplying so large second counts do not overflow Int; 90
        // seconds gives 90000 milliseconds.
        val duration = seconds.toLong() * 1000
        // Cancelled first so two timers never tick against the same view model.
        viewModel.timer?.cancel()
        viewModel.timer = null
        viewModel.timer = RequestTimerWithProgress(duration, viewModel)
        viewModel.timer?.start()
    }
}
