/*
 * Checks that reporting one story as seen through HomeViewModel reaches the bank stub for that
 * story alone. The test seeds a session with two stories and sets the app's auth token. It
 * replaces the campaign and card dependencies with proxies that fail on any call, then resolves
 * the view model from Koin. It polls the main looper until the stub records a seen story or ten
 * seconds pass, and then compares the recorded list.
 */
package digital.neobank.features.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.campaign.CampaignRepository
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.platform.AndroidApplication
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The story screen's seen report (HomeViewModel.markStoriesSeen → PUT user-stories/seen). */
@RunWith(RobolectricTestRunner::class)
class StoriesSeenTest : BankServerTest() {

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every method throws an AssertionError
     * naming that method. Proxy only accepts interfaces, so T must be one.
     */
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw AssertionError("${m.name} was called") } as T

    @Test
    fun onlyTheReportedStoryBecomesSeen() {
        server.addSession("story-token", "0499370899", "Sara", "Karimi")
        server.addStory("story-token", "s-1", "First")
        server.addStory("story-token", "s-2", "Second")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "story-token"
        // Binding the failing proxies makes the test fail if marking stories seen touches
        // campaigns or cards.
        loadKoinModules(module {
            single<CampaignRepository> { notCalled() }
            single<CardsDataSource> { notCalled() }
        })
        val vm = GlobalContext.get().get<HomeViewModel>()

        vm.markStoriesSeen(SeenUserStoriesRequest(listOf("s-2")))
        val until = System.currentTimeMillis() + 10_000
        // Each pass runs the main thread's queued work and sleeps so background work can finish.
        // The loop stops at the first seen story, and the assertion then requires exactly s-2, so
        // a report of s-1 as well also fails.
        while (server.seenStories("story-token").isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("s-2"), server.seenStories("story-token"))
    }
}
