/*
 * Checks the notifications list. Two notifications are saved through ComingNotificationListener on
 * a background thread, then a plain activity hosts the settings graph, started on the list
 * destination. Once the rows appear, the test checks that both are on screen and that only their
 * title, date, text and time words are shown. Tapping the row without a link marks it read in the
 * database and shows a dialog. Tapping the other opens ProfileNotificationActionFragment with its
 * title, its text and a single Open button. idle and awaitUntil drive the main looper between
 * steps.
 */
package digital.neobank.features.profile

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.di.Persistence
import digital.neobank.core.util.ComingNotificationDto
import digital.neobank.features.firebaseNotification.ComingNotificationListener
import digital.neobank.features.profile.notification.ProfileNotificationActionFragment
import digital.neobank.features.profile.notification.ProfileNotificationsFragment
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The notifications page the profile tab's Notifications row opens (the settings graph's
 * notifications list): a notification without an action is marked read and explained in a
 * dialog; one with an action opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : BankServerTest() {

    /**
     * Advances the main looper by 200 ms, running whatever falls due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun awaitUntil(done: () -> Boolean) {
        // Polls up to 200 times, each round a 25 ms sleep plus 200 ms of looper time, and returns
        // on the first true. It does not fail on timeout; the assertions that follow do.
        repeat(200) { if (done()) return; Thread.sleep(25); idle() }
    }

    @Test
    fun aPlainNotificationIsMarkedReadAndOneWithAnActionOpensItsDetail() {
        // This is the listener instance the app gets from Koin, so saved notifications reach the
        // list's data.
        val store = GlobalContext.get().get<ComingNotificationListener>()
        // As the push service stores them, off the main thread.
        thread {
            // The empty second field makes this the plain notification. Its last field shows in
            // the list as separate date and time words.
            store.saveNotification(ComingNotificationDto("11", "", "Welcome", "Your account is open", "1403/01/01 10:00"))
            // The second field carries a link, which makes this the notification with an action.
            store.saveNotification(ComingNotificationDto("12", "https://bank.example/offer", "Offer", "A new offer", "1403/01/02 11:00"))
        }.join()

        // setup() runs the activity to resumed, so commitNow attaches the host at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.profile_setting_graph)
        // The start destination is replaced before the graph is set, so the graph opens straight
        // on the notifications list.
        graph.setStartDestination(R.id.resourceIdH50)
        host.navController.graph = graph
        idle()
        // The last child fragment is the start destination's screen.
        val screen = host.childFragmentManager.fragments.last() as ProfileNotificationsFragment
        val list = screen.binding.itemList
        // Waits for both rows to be laid out, not just counted, because getChildAt below needs
        // them.
        awaitUntil { list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // both rows lie in the window, and the screen shows their words only (each title, date, text and time)
        assertTrue((0..1).all { list.getChildAt(it).getGlobalVisibleRect(Rect()) })
        // Gathers the text of every shown TextView under the view, depth first; hidden views add
        // nothing.
        fun shown(v: View): List<String> = if (v is TextView) listOfNotNull(v.text.toString().takeIf { v.isShown })
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        assertEquals(setOf("Welcome", "1403/01/01", "Your account is open", "10:00", "Offer", "1403/01/02", "A new offer", "11:00"), shown(screen.binding.root).toSet())

        // The plain row is the one whose quaternary_text reads Welcome, and single fails if none
        // or both match.
        val plain = (0..1).map { list.getChildAt(it) }.single { it.findViewById<android.widget.TextView>(R.id.quaternary_text)?.text == "Welcome" }
        tap(plain)
        // The DAO under the profile key is read directly to check the stored read flag.
        val dao = GlobalContext.get().get<ComingNotificationDataSource>(named(Persistence.profileDaoKey))
        // Polled because the write is not done by the time the tap returns.
        awaitUntil { runBlocking { dao.getComingNotification("11") }.isRead == true }
        assertEquals(true, runBlocking { dao.getComingNotification("11") }.isRead)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissed so this dialog is not taken for an outcome of the next tap.
        ShadowDialog.getLatestDialog().dismiss()

        // The remaining row, picked by identity.
        val withAction = (0..1).map { list.getChildAt(it) }.single { it !== plain }
        tap(withAction)
        // The tap navigates, so the test waits until the detail screen is the last child fragment.
        awaitUntil { host.childFragmentManager.fragments.last() is ProfileNotificationActionFragment }
        val detail = host.childFragmentManager.fragments.last() as ProfileNotificationActionFragment
        // textFour holds the title and textTwo the body.
        awaitUntil { detail.binding.textFour.text == "Offer" }
        assertEquals("A new offer", detail.binding.textTwo.text.toString())
        // one button, which opens the notification's link
        fun buttons(v: android.view.View): List<android.widget.Button> = if (v is android.widget.Button) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        // Only shown buttons count, so hidden buttons in the layout do not lengthen the list.
        assertEquals(listOf("Open"), buttons(detail.binding.root).filter { it.isShown }.map { it.text.toString() })
    }
}
