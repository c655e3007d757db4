package digital.neobank

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digital.neobank.stubs.BankServerStandIn
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tests that run the app against the bank server's stand-in: started before the class, stopped after. */
abstract class BankServerTest {

    /** The app's own activity base that a test hosts a feature's graph on; LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    /** The graph [openGraph] opened last. */
    protected lateinit var graphHost: NavHostFragment

    /** Runs the main looper until [done] holds (calls to the stand-in finish on other threads), 30 s at most (a slow machine's). */
    protected fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for [image] to hold the picture the stand-in serves (a decoded bitmap, not the placeholder), and fails if it never comes. */
    protected fun awaitServedPicture(image: android.widget.ImageView) {
        waitFor { image.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(image.drawable is android.graphics.drawable.BitmapDrawable)
    }

    protected fun idleBriefly(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Lets the calls a screen still has out to the stand-in (a reload after the last step, say) answer, 5 s at most, so none
     * of them runs on into the next test's start or the stand-in's stop; what they post to the screen is not run.
     */
    @After
    fun letCallsSettle() {
        val clients = GlobalContext.get().getAll<OkHttpClient>()
        val until = System.currentTimeMillis() + 5_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 100 && System.currentTimeMillis() < until) {
            if (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 }) quietSince = System.currentTimeMillis()
            Thread.sleep(10)
        }
    }

    /** Signs in with [token] (null: as it is) and opens [graph] with [args] in a NavHostFragment on [Host]. */
    protected fun openGraph(graph: Int, token: String? = null, args: Bundle? = null): NavHostFragment {
        if (token != null) ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment.create(graph, args)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        return graphHost
    }

    /** The screen on top of [graphHost]'s graph. */
    protected fun currentScreen(): Fragment {
        repeat(200) { if (graphHost.childFragmentManager.fragments.isEmpty()) { Thread.sleep(20); idleBriefly() } }
        return graphHost.childFragmentManager.fragments.last()
    }

    /** Waits until the screen on top is an [F], [resumed] unless a test holds its host below RESUMED. */
    protected inline fun <reified F : Fragment> awaitScreen(resumed: Boolean = true): F {
        repeat(1500) { if (currentScreen() !is F || resumed && !currentScreen().isResumed) { Thread.sleep(20); idleBriefly() } }
        return currentScreen() as F
    }

    /**
     * Taps [view] as a user can: it must come to be shown, enabled, neither 0 wide nor high, and in its window or in a
     * list or scroll a user can move it into, else the test fails; then the screen acts.
     */
    protected fun tap(view: View) {
        val reachable = { view.getGlobalVisibleRect(Rect()) || generateSequence(view.parent) { it.parent }.any { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is HorizontalScrollView } }
        val touchable = { view.isShown && view.isEnabled && view.width > 0 && view.height > 0 && reachable() }
        waitFor(touchable)
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name can't be tapped: shown ${view.isShown}, enabled ${view.isEnabled}, ${view.width}x${view.height}, in reach ${reachable()}", touchable())
        view.performClick()
        idleBriefly()
    }

    /** Taps the view that shows [text] in a dialog on show, once one shows it (LaunchGuard's own dialog shows on the host too). */
    protected fun tapInDialog(text: String) {
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.isShown && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val shown = { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && find(it.window!!.decorView) != null } }
        waitFor { shown() != null }
        tap(find(shown()!!.window!!.decorView)!!)
    }

    companion object {
        @JvmStatic
        protected lateinit var server: BankServerStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BankServerStandIn()
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }
}
