package digital.neobank.features.home

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Ticks every 200 ms from the initial value of totalTime; later changes to the ref have no effect.
 */
class ReadingTimer(totalTime: Ref.LongRef, private val homeViewModel: HomeViewModel) :
    CountDownTimer(totalTime.element, 200) {
    override fun onFinish() {
        homeViewModel.timerFinishedLiveData.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, rounded down: 1999 ms left shows as 1.
        homeViewModel.secondsLeftLiveData.value = millisUntilFinished / 1000
    }
}
