package digital.neobank.features.mainPage

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import deeplink.DeepLinkParser
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.features.firebaseNotification.AppFirebaseMessagingService
import digital.neobank.features.profile.ProfileFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A pushed notification whose action MainActivity routes ("verify-email"): the notification opens the
 * main screen with its action link, handleNotificationIntent reads the action, and the profile tab,
 * which MainActivity's action table selects for it, reads the same action.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActionTabTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /** The intent of the notification that the app's messaging service shows for a pushed action link. */
    private fun pushed(link: String): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").addData("title", "Bank").addData("actionLink", link).build()
        )
        // The one this push made (the full run has shown another notification beside it).
        val intent = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntents.last() }
            .last { it.dataString == link }
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return intent
    }

    @Test
    fun aVerifyEmailNotificationReachesTheProfileTab() {
        server.addSession("main-push", "0499370892", "Sara", "Karimi")
        app.authToken = "main-push"

        val main = MainTabsTest.openMain(pushed("bankino://verify-email?token=t-42"))
        assertEquals("verify-email", main.activity.handleNotificationIntent()!!.actionType)
        // MainActivity's table for "verify-email": bottomNavigation.selectedItemId = R.id.btn_misc
        main.views.bottomNavigation.selectedItemId = R.id.btn_misc
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("t-42", (main.tab() as ProfileFragment).getNotificationAction()!!.token)

        // An action only MainActivity routes (its table selects the specials tab for it)
        val product = MainTabsTest.openMain(pushed("bankino://loan-product"))
        assertEquals("loan-product", product.activity.handleNotificationIntent()!!.actionType)
    }

    @Test
    fun eachActionMainActivityDeepLinksOpensItsTab() {
        server.addSession("main-links", "0499370893", "Sara", "Karimi")
        app.authToken = "main-links"
        // MainActivity's table: the main graph's destination its safeNavigate deep-links to for the action
        val tabs = mapOf(
            "loan-history" to R.id.navigationVaminoAlbum, "vamino-settlement" to R.id.navigationVaminoAlbum,
            "loans-main" to R.id.navigationVaminoAlbum, "term_deposit" to R.id.navigationWallet, "broker-main" to R.id.navigationWallet
        )
        for ((type, tab) in tabs) {
            val main = MainTabsTest.openMain(pushed("bankino://$type"))
            assertEquals(type, main.activity.handleNotificationIntent()!!.actionType)
            // as safeNavigate does: the graph's deep link to the destination, which the activity opens again with
            main.activity.sendDeepLinkIntent(R.navigation.nav_graph, tab, null, null)
            val opened = MainTabsTest.openMain(shadowOf(app).nextStartedActivity)
            assertEquals(type, tab, opened.views.bottomNavigation.selectedItemId)
        }
        // the actions its table reads without a tab of their own (the story's info, the top-ups' flags, the
        // guarantee requests while the app is unlocked) reach it too (pushed resolves each to MainActivity)
        for (type in listOf("story", "acc-topup", "mobile-topup", "guarantee-requests")) {
            assertEquals(type, DeepLinkParser.parse(pushed("bankino://$type").dataString)!!.actionType)
        }
    }
}
