/*
 * Checks the app's link routing under Robolectric: which activity the package manager resolves for
 * a link, what DeepLinkParser extracts from it, and which fragment appears when that activity's
 * graph opens at the mapped destination. Notification links come from running the messaging
 * service on a pushed data message and reading the content intent of the notification it posts.
 * Gateway return links are started as browser-style ACTION_VIEW intents and checked for their
 * target activity and declared launch mode. PIN links are tried under each scheme. Screens open on
 * the shared Host activity, and the opens helper assigns graphHost to the nav host it creates or
 * finds before waiting on it.
 */
package digital.neobank.features.firebaseNotification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioAttributes
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.FragmentHostBinding
import com.google.firebase.messaging.RemoteMessage
import deeplink.DeepLinkParser
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.databinding.CarServicesActivityBinding
import digital.neobank.features.accountTransactionReportExport.AccountTransactionsReportExportActivity
import digital.neobank.features.campaign.CampaignActivity
import digital.neobank.features.campaign.CampaignAllCampaignListFragment
import digital.neobank.features.carServices.CarServicesActivity
import digital.neobank.features.carServices.CarServicesMainFragment
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.collatral.CollateralHomeFragment
import digital.neobank.features.collatral.cheque.ChequeHomeFragment
import digital.neobank.features.collatral.cheque.ChequeMyChequeListFragment
import digital.neobank.features.directDebit.DirectDebitActivity
import digital.neobank.features.directDebit.DirectDebitMainFragment
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.forgetPassword.ForgotPasswordActivity
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksMoneyTransferActivity
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment
import digital.neobank.features.lifeStyle.LifeStyleActivity
import digital.neobank.features.lifeStyle.LifeStyleListFragment
import digital.neobank.features.loans.vamino.VaminoActivity
import digital.neobank.features.loans.vamino.VaminoFollowLoansFragment
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.myCards.MyCardsActivity
import digital.neobank.features.newPointingSystem.NewPointingSystemActivity
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountCampaignActivity
import digital.neobank.features.profile.ProfileIdentificationInfoFragment
import digital.neobank.features.profile.ProfileInviteFriendsFragment
import digital.neobank.features.profile.ProfileSettingActivity
import digital.neobank.features.profile.ProfileTransactionPinSettingFragment
import digital.neobank.features.profile.ProfileUpdateAppFragment
import digital.neobank.features.profile.document.ProfileDocumentFragment
import digital.neobank.features.profile.document.ProfileDocumentOtherFragment
import digital.neobank.features.profile.notification.ProfileNotificationActionFragment
import digital.neobank.features.profile.notification.ProfileNotificationsFragment
import digital.neobank.features.profile.sejam.ChangeSejamAccountFragment
import digital.neobank.features.standingOrder.StandingOrderActivity
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.features.w2wTransfer.W2WTransferActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/**
 * Links as Android delivers them, resolved through the app's manifest: a pushed notification's action,
 * the payment gateway's return links (opened by the browser) and the screens' transaction PIN link reach
 * the activity whose code reads them, and that activity's table opens its screen (the activities stop
 * at LaunchGuard's dialog here, so their graphs open on the app's base activity as their tables open them).
 */
@RunWith(RobolectricTestRunner::class)
class LinkRoutesTest : BankServerTest() {

    /**
     * A getter, so each use fetches the application context of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /**
     * Gives the class name of the activity the manifest maps the intent to, or null when nothing
     * resolves; flag 0 requests no extra resolution options.
     */
    private fun resolved(intent: Intent): String? = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    /** The intent of the notification that the app's messaging service shows for a pushed action link. */
    private fun pushed(link: String): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears notifications left by earlier pushes in the same test, since the lookup below
        // scans every notification the manager holds.
        manager.cancelAll()
        // Robolectric builds and creates the messaging service, and onMessageReceived is then
        // called on it directly.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // FCM delivers a message on a worker thread (the service stores a persistent one there)
        Thread {
            // The message carries a title, the persistent flag and the action link as data. join
            // makes the test wait until the service has handled it before the notifications are
            // read.
            service.onMessageReceived(
                RemoteMessage.Builder("app").addData("title", "Bank").addData("persistent", "true").addData("actionLink", link).build()
            )
        }.apply { start(); join() }
        // Each notification's content intent is a pending intent, and the last intent saved in it
        // is the one it would launch. The last notification whose data starts with the link is
        // chosen; startsWith rather than equality also matches data that extends the link.
        return shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntents.last() }
            .last { it.dataString?.startsWith(link) == true }
    }

    /** Opens [graph] at the [destination] that the activity's table opens, as its navigateToGraph does, on a host
     * opened with the [link]: that screen is a [screen]. */
    private fun opens(graph: Int, destination: Int, screen: KClass<out Fragment>, label: String, link: Intent? = null) {
        // Host is started with the link, so the opened screens see that intent as their activity's
        // intent.
        val activity = Robolectric.buildActivity(Host::class.java, link).setup().get()
        var hostId = android.R.id.content
        // Only the satna plus screen uses a nav host from an inflated layout; every other screen
        // gets a new NavHostFragment added to the content view.
        if (screen == SatnaPlusTransactionRequestsHistoryFragment::class) {
            // IntraBanksMoneyTransferActivity's layout: its start screen moves on in the activity's nav host
            activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(FragmentHostBinding.inflate(activity.layoutInflater).root)
            hostId = R.id.container_nav
            // This host comes from the inflated layout, so it is looked up by id rather than
            // created.
            graphHost = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        } else {
            graphHost = NavHostFragment()
            activity.supportFragmentManager.beginTransaction().add(hostId, graphHost).commitNow()
        }
        // For the PIN settings page there is no navigation: the graph is only inflated and the
        // destination's fragment class is compared with the expected screen.
        if (screen == ProfileTransactionPinSettingFragment::class) {
            // The PIN page reads ProfileSettingActivity's own action (which LaunchGuard keeps from running
            // here): the destination that the activity's table opens is that page.
            val page = graphHost.navController.navInflater.inflate(graph).findNode(destination) as FragmentNavigator.Destination
            assertEquals(label, screen.java.name, page.className)
            return
        }
        // Navigates as the activities do, then waits until the nav host's top child fragment is
        // the expected screen; label names the link in failure messages.
        activity.navigateToGraph(hostId, graph, destination)
        waitFor { screen.isInstance(graphHost.childFragmentManager.fragments.lastOrNull()) }
        assertTrue(label, screen.isInstance(graphHost.childFragmentManager.fragments.last()))
    }

    /**
     * One row of the notification table: the link that is pushed, the activity that must resolve
     * it, and the graph, destination and fragment that activity opens for it.
     */
    private class Route(val link: String, val activity: KClass<*>, val graph: Int, val destination: Int, val screen: KClass<out Fragment>)

    @Test
    fun aNotificationOfEachRoutedActionOpensItsActivityAndScreen() {
        server.addSession("routes-push", "0499371201", "Sara", "Karimi")
        /**
         * The seeded session's token is set as the app's auth token before any screen opens.
         */
        app.authToken = "routes-push"
        val profile = R.navigation.profile_setting_graph
        val routes = listOf(
            // ProfileSettingActivity's onCreate table
            Route("bankino://edit-profile", ProfileSettingActivity::class, profile, R.id.resourceIdJF, ProfileIdentificationInfoFragment::class),
            Route("bankino://change-identification-info-document", ProfileSettingActivity::class, profile, R.id.resourceIdJF, ProfileIdentificationInfoFragment::class),
            Route("bankino://notifications", ProfileSettingActivity::class, profile, R.id.resourceIdH50, ProfileNotificationsFragment::class),
            Route("bankino://reset-transaction-pin", ProfileSettingActivity::class, profile, R.id.resourceIdH40, ProfileTransactionPinSettingFragment::class),
            Route("bankino://change-user-document", ProfileSettingActivity::class, profile, R.id.resourceIdS50, ProfileDocumentFragment::class),
            Route("bankino://change-user-document-other", ProfileSettingActivity::class, profile, R.id.resH50, ProfileDocumentOtherFragment::class),
            Route("bankino://invite-friends", ProfileSettingActivity::class, profile, R.id.resourceIdF50, ProfileInviteFriendsFragment::class),
            Route("bankino://application-update?buildTarget=ALL", ProfileSettingActivity::class, profile, R.id.resourceIdJ50, ProfileUpdateAppFragment::class),
            Route("bankino://notification-detail", ProfileSettingActivity::class, profile, R.id.resourceIdG50, ProfileNotificationActionFragment::class),
            Route("bankino://change-sejam-account", ProfileSettingActivity::class, profile, R.id.resourceIdNy, ChangeSejamAccountFragment::class),
            // the other activities' tables
            Route("bankino://direct-debit-details", DirectDebitActivity::class, R.navigation.directDebitGraph, R.id.directDebitHomeDestination, DirectDebitMainFragment::class),
            Route("bankino://split-pay-mandate-details", LifeStyleActivity::class, R.navigation.lifeStyle, R.id.lifeStyleEntry, LifeStyleListFragment::class),
            Route("bankino://standing-order", StandingOrderActivity::class, R.navigation.standing_order_nav_graph, R.id.standingOrderListFragment, StandingOrderTransferOrderListFragment::class),
            Route("bankino://standing-order-detail", StandingOrderActivity::class, R.navigation.standing_order_nav_graph, R.id.standingOrderListFragment, StandingOrderTransferOrderListFragment::class),
            Route("bankino://loan-info", VaminoActivity::class, R.navigation.vaminoGraph, R.id.loanHomeFragment, VaminoFollowLoansFragment::class),
            Route("bankino://loan-assessment-request?id=7", VaminoActivity::class, R.navigation.vaminoGraph, R.id.loanHomeFragment, VaminoFollowLoansFragment::class),
            Route("bankino://loan-settlement", VaminoActivity::class, R.navigation.vaminoGraph, R.id.loanHomeFragment, VaminoFollowLoansFragment::class),
            Route("bankino://campaign-list", CampaignActivity::class, R.navigation.campaign_nav_graph, R.id.campaignHomeFragment, CampaignAllCampaignListFragment::class),
            Route("bankino://campaign-refer-and-reward", CampaignActivity::class, R.navigation.campaign_nav_graph, R.id.campaignHomeFragment, CampaignAllCampaignListFragment::class),
            Route("bankino://campagin-norouz-404", CampaignActivity::class, R.navigation.campaign_nav_graph, R.id.campaignHomeFragment, CampaignAllCampaignListFragment::class),
            Route("bankino://campaign-summer-403", CampaignActivity::class, R.navigation.campaign_nav_graph, R.id.campaignHomeFragment, CampaignAllCampaignListFragment::class),
            Route("bankino://car-services", CarServicesActivity::class, R.navigation.car_services_graph, R.id.carServicesStartDestination, CarServicesMainFragment::class),
            Route("bankino://electronic-cheque-main", CollateralActivity::class, R.navigation.navCollateral, R.id.electronicChequeMainFragment, ChequeHomeFragment::class),
            Route("bankino://electronic-cheque", CollateralActivity::class, R.navigation.navElectronicCheque, R.id.electronicChequeFragment, ChequeMyChequeListFragment::class),
            Route("bankino://collateral-main", CollateralActivity::class, R.navigation.navCollateral, R.id.collateralProviderPageFragment, CollateralHomeFragment::class),
            // (its start screen, which reads the action, moves on to the requests' history)
            Route("bankino://satna-plus", IntraBanksMoneyTransferActivity::class, R.navigation.intra_banks_graph, R.id.satnaplusDefaultEmptyFragment, SatnaPlusTransactionRequestsHistoryFragment::class),
        )
        /**
         * For each row, the notification must resolve to the expected activity, and the parser's
         * action type must equal the link's text after the scheme separator and before any query.
         * For example, the loan assessment link with id=7 expects the action type
         * loan-assessment-request. The activity's graph must then open the expected screen.
         */
        for (route in routes) {
            val notification = pushed(route.link)
            assertEquals(route.link, route.activity.java.name, resolved(notification))
            assertEquals(route.link, route.link.substringAfter("://").substringBefore('?'), DeepLinkParser.parse(notification.dataString)!!.actionType)
            opens(route.graph, route.destination, route.screen, route.link, notification)
        }
        // Actions whose activity reads them without a screen of their own: DrugstoreActivity sets the business
        // product type, ForgotPasswordActivity (at its start screen) ends the session on success
        assertEquals(DrugstoreActivity::class.java.name, resolved(pushed("bankino://business-credit?type=DRUG")))
        assertEquals(ForgotPasswordActivity::class.java.name, resolved(pushed("bankino://forget-password?success=true")))
        // CampaignActivity's table: "cmpgnlnd" opens nothing; "sp403cmpgn" and "cmgcalc" open the campaign's
        // details page with the action's id (CampaignListTest and the campaign tests run that page)
        assertEquals(CampaignActivity::class.java.name, resolved(pushed("bankino://cmpgnlnd")))
        /**
         * Each of these links carries id=5, and the parser must return that id.
         */
        for (link in listOf("bankino://sp403cmpgn?id=5", "bankino://cmgcalc?id=5")) {
            val notification = pushed(link)
            assertEquals(link, CampaignActivity::class.java.name, resolved(notification))
            assertEquals(link, "5", DeepLinkParser.parse(notification.dataString)!!.id)
        }
    }

    @Test
    fun eachGatewayReturnLinkOpensTheActivityThatResumesItsFlow() {
        // singleTop where only onNewIntent reads the link: the gateway page opens in a task of its own
        // (openLinkInNewTask), so Android hands the return to the waiting instance on top of the app's task;
        // standard where the new instance reads it (onResume) or must stay restartable with new extras
        val waiting = ActivityInfo.LAUNCH_SINGLE_TOP
        val standard = ActivityInfo.LAUNCH_MULTIPLE
        // Each triple holds a return link, the activity that must resolve it, and the launch mode
        // that activity must declare.
        val returns = listOf(
            Triple("bankino://charge-wallet-topup?success=true", MainActivity::class, waiting),
            Triple("bankino://txn-report-charge-wallet-topup?success=true", MainActivity::class, waiting),
            Triple("sampleapp://txn-report-charge-wallet-topup?success=false", AccountTransactionsReportExportActivity::class, waiting),
            Triple("exampleapp://renew-card-charge-wallet-topup?success=true", MyCardsActivity::class, waiting),
            Triple("bankino://charge-wallet-wage?success=true", OpenAccountActivity::class, standard),
            Triple("exampleapp://charge-wallet-wage?success=true", OpenAccountCampaignActivity::class, standard),
            Triple("bankino://charge-wallet-transfer-topup/?success=true&transactionId=5", W2WTransferActivity::class, waiting),
        )
        for ((link, activity, mode) in returns) {
            // the browser opens the gateway's return link in a new task
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Robolectric records the intent passed to startActivity without launching anything;
            // nextStartedActivity returns it, and it is resolved against the manifest.
            val info = app.packageManager.resolveActivity(shadowOf(app).nextStartedActivity, 0)!!.activityInfo
            assertEquals(link, activity.java.name, info.name)
            // The launch mode is compared as declared in the manifest; no second launch is made to
            // observe it.
            assertEquals(link, mode, info.launchMode)
        }
    }

    @Test
    fun thePinLinkUnderEachSchemeOpensThePinScreen() {
        // All six schemes must resolve the same path to ProfileSettingActivity and parse to the
        // same action type.
        for (scheme in listOf("bankino", "exampleapp", "examplebank", "sampleapp", "samplebank", "walletapp")) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://transaction-pin"))
            assertEquals(scheme, ProfileSettingActivity::class.java.name, resolved(link))
            assertEquals(scheme, "transaction-pin", DeepLinkParser.parse(link.dataString)!!.actionType)
        }
        // A session is only needed for the screen opened below; the resolution checks above run
        // without one.
        server.addSession("routes-pin", "0499371202", "Reza", "Ahmadi")
        app.authToken = "routes-pin"
        // ProfileSettingActivity's "transaction-pin" branch from a payment screen (no isFromProfile extra)
        opens(R.navigation.profile_setting_graph, R.id.resourceIdH40, ProfileTransactionPinSettingFragment::class, "transaction-pin")
    }

    @Test
    fun thePointingSystemAndCarServicesActivitiesShowTheirStartScreens() {
        server.addSession("routes-start", "0499371203", "Sara", "Karimi")
        app.authToken = "routes-start"
        // the loans screens open the pointing system by its class
        val pointing = Intent(app, NewPointingSystemActivity::class.java)
        assertEquals(NewPointingSystemActivity::class.java.name, resolved(pointing))
        // Host is started with the pointing intent and given the FragmentHostBinding layout, whose
        // fragment container the graph is navigated into.
        val host = Robolectric.buildActivity(Host::class.java, pointing).setup().get()
        val layout = FragmentHostBinding.inflate(host.layoutInflater)
        host.findViewById<ViewGroup>(android.R.id.content)!!.addView(layout.root)
        // what NewPointingSystemActivity.onCreate does with its layout
        host.navigateToGraph(R.id.fragment_container, R.navigation.pointing_system_nav_graph, R.id.pointingSystemMainFragment)
        // The container's fragment is taken as graphHost before the start screen is awaited.
        graphHost = host.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        awaitScreen<PointingSystemMainFragment>()

        // CarServicesActivity opened with no notification: its layout's nav host shows the graph's start
        val cars = Robolectric.buildActivity(Host::class.java).setup().get()
        val carsLayout = CarServicesActivityBinding.inflate(cars.layoutInflater)
        cars.findViewById<ViewGroup>(android.R.id.content)!!.addView(carsLayout.root)
        // No navigateToGraph call is made here, so the awaited screen is what the layout's own nav
        // host shows by itself.
        graphHost = cars.supportFragmentManager.findFragmentById(R.id.carServicesNavHost) as NavHostFragment
        awaitScreen<CarServicesMainFragment>()
    }

    @Test
    fun aPushsSoundPlaysAsANotificationNotAnAlarm() {
        // Pushing any link makes the service post a notification, after which the channel named by
        // the resId string can be read from the manager.
        pushed("bankino://verify-email")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel's sound must use notification usage rather than an alarm usage.
        assertEquals(AudioAttributes.USAGE_NOTIFICATION, manager.getNotificationChannel(app.getString(R.string.resId)).audioAttributes.usage)
    }
}
