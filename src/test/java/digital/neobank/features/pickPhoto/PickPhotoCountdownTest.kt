package digital.neobank.features.pickPhoto

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The face-video capture's 15 s limit, with the view model as the application's Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class PickPhotoCountdownTest {

    @Test
    fun theCountdownTicksDownAndExpiresAfterFifteenSecondsAndStopResetsIt() {
        val viewModel = GlobalContext.get().get<PickPhotoViewModel>()
        val ticks = mutableListOf<Long>()
        var expired = false
        viewModel.getTickObservable().observeForever { ticks.add(it) }
        viewModel.getExpiredLiveDataObservable().observeForever { expired = it }

        viewModel.startCountdown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))

        // One tick a second, each with the whole seconds left, down to the last second.
        assertEquals((15L downTo 1L).toList(), ticks)
        assertTrue(expired)
        viewModel.stopCountdown()
        assertEquals(15L, ticks.last())
    }
}
