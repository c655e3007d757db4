/*
 * Opens the home tab through MainGraphHost with a session token and a home layout written to the
 * server, then drives the real HomeFragment. layout() builds that layout from section maps plus
 * optional extra properties, and started() and dialogTitle() read what a click caused. One test
 * checks the account and services sections, including the update dialog for an unknown service.
 * Another checks three banner actions, one gated on a transaction PIN and a digital signature. The
 * others check the dormant dialog leading to the code screen with a masked phone, and the account
 * card's links to account and card details.
 */
package digital.neobank.features.home

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.cardPins.CardPinsFragment
import digital.neobank.features.home.banner.BannerDetailsFragment
import digital.neobank.features.myAccounts.MyAccountsActivity
import digital.neobank.features.myCards.MyCardsActivity
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The home tab (HomeFragment, the main graph's start on MainGraphHost) on the layout and accounts the
 * bank answers: its sections, banners, the dormant account's reactivation and the account card's
 * details.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest : BankServerTest() {

    /**
     * A getter, so the application is fetched when used rather than when the test instance is
     * built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /**
     * The token is set before the host opens, so the home's first load carries it. The host's
     * single child is the graph's start, HomeFragment.
     */
    private fun homeTab(token: String): Pair<NavHostFragment, HomeFragment> {
        app.authToken = token
        val host = MainGraphHost.open()
        return host to host.childFragmentManager.fragments.single() as HomeFragment
    }

    /**
     * Replaces the server's whole home layout: a fixed id and name, the given maps as the sections
     * array, then extra() for further properties such as banners.
     */
    private fun layout(vararg sections: Map<String, Any>, extra: JsonObject.() -> Unit = {}) {
        server.homeLayout = JsonObject().apply {
            addProperty("id", 1)
            addProperty("name", "app-home")
            add("sections", Gson().toJsonTree(sections.toList()))
            extra()
        }
    }

    /**
     * The section the tests read back as HomeAccountHolder at position 0.
     */
    private val accountSection = mapOf("viewType" to "BANK_ACCOUNT_DETAILS", "id" to 1)

    private fun started(): Intent {
        var intent: Intent? = null
        // The also keeps the intent while the condition consumes it, so it is not lost.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Null when there is no dialog or it lacks this title view. getLatestDialog may still return a
     * dismissed dialog.
     */
    private fun dialogTitle() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.toString()

    @Test
    fun dashboardShowsTheSectionsTheAccountsBalanceToggleAndOpensTheServices() {
        server.addSession("home-dash", "0499370851", "Sara", "Karimi")
        server.addAccount("home-dash", 8L, "7654321", 10.0, null, showBalanceInHome = false)
        server.addAccount("home-dash", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        // Two services: myCard, which opens MyCardsActivity, and carLoanV9, which the app answers
        // with its update dialog.
        layout(accountSection, mapOf("viewType" to "MONEY_SERVICES", "id" to 2, "items" to listOf(
            mapOf("target" to "myCard", "title" to "Cards", "enabled" to true),
            mapOf("target" to "carLoanV9", "title" to "Car loan", "enabled" to true))))
        val (_, home) = homeTab("home-dash")
        val sections = home.homeBinding.rvHome
        // Two items: the account section and the services section.
        waitFor { sections.childCount >= 1 && sections.adapter?.itemCount == 2 }

        // the account the customer shows on the home, with its balance masked and shown again
        val account = sections.findViewHolderForAdapterPosition(0) as HomeAccountHolder
        // The card row shows the account's card number.
        assertEquals("6037-9900-0000-1111", account.binding.countText.text.toString())
        val balance = account.binding.tvHomeBankAccountAvailableBalance
        account.binding.closeIcon.performClick()
        assertTrue(balance.transformationMethod is PasswordTransformationMethod)
        account.binding.closeIcon.performClick()
        assertTrue(balance.transformationMethod !is PasswordTransformationMethod)

        sections.scrollToPosition(1) // the account card fills the screen: the services are below it
        waitFor { sections.findViewHolderForAdapterPosition(1) != null }
        val services = (sections.findViewHolderForAdapterPosition(1) as MoneyServicesViewHolder).binding.recyclerView
        waitFor { services.childCount == 2 }
        services.getChildAt(0).performClick()
        assertEquals(MyCardsActivity::class.java.name, started().component!!.className)
        services.getChildAt(1).performClick()
        // An unhandled target shows the update dialog and starts no activity.
        waitFor { dialogTitle() == home.getString(R.string.str_update_app_title) }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun bannersOpenTheSiteTheInfoPageAndAServiceAfterThePinAndTheSignature() {
        // The signing call runs first, so a key exists under this alias. Its public key text is
        // later registered on the server as the issued signature's key.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370852")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370852").toString()
        server.addSession("home-banner", "0499370852", "Ali", "Rahimi")
        // One banner per action type: a website link, an info page, and a service gated on both
        // the transaction PIN and the digital signature.
        layout(accountSection) {
            addProperty("isBannerEnabled", true)
            add("banners", Gson().toJsonTree(listOf(
                mapOf("id" to "b1", "title" to "Site", "homeBannerActionType" to "WEBSITE", "moreInfoLink" to "https://bank.example/site"),
                mapOf("id" to "b2", "title" to "Info", "homeBannerActionType" to "INFO_PAGE", "pageTitle" to "About", "description" to "All about it"),
                mapOf("id" to "b3", "title" to "Cards", "homeBannerActionType" to "SERVICE", "checkTransactionPin" to true,
                    "checkDigitalSignature" to true, "homeBannerActionLink" to "myCard"))))
        }
        val (host, home) = homeTab("home-banner")
        fun banner(i: Int): View = home.homeBinding.llHomeBanners.getChildAt(i)
        waitFor { home.homeBinding.llHomeBanners.childCount == 3 }

        banner(0).performClick()
        // WEBSITE starts an intent whose data is the banner's moreInfoLink.
        assertEquals("https://bank.example/site", started().dataString)

        banner(1).performClick()
        waitFor { host.childFragmentManager.fragments.lastOrNull() is BannerDetailsFragment }
        val info = host.childFragmentManager.fragments.last() as BannerDetailsFragment
        // INFO_PAGE opens BannerDetailsFragment with the banner's description.
        assertEquals("All about it", info.binding.tvBannerDescription.text.toString())
        host.navController.popBackStack()
        // After the pop the home's view is rebuilt, so its banners are awaited again before the
        // next click.
        waitFor { home.view != null && home.homeBinding.llHomeBanners.childCount == 3 }

        // no transaction PIN yet: its dialog, and the service stays closed
        banner(2).performClick()
        waitFor { dialogTitle() == home.getString(R.string.str_transaction_pin) }
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the PIN dialog leaves the service unopened.
        assertNull(shadowOf(app).nextStartedActivity)

        // With the PIN set and the signature issued for the device key, the same banner passes
        // both checks after a short idle.
        server.setTransactionPin("home-banner", "135792")
        server.addIssuedSignature("home-banner", "ds-3", deviceKey)
        idleBriefly(600)
        banner(2).performClick()
        assertEquals(MyCardsActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aDormantAccountsReactivationDialogStartsTheReactivationScreens() {
        server.addSession("home-dormant", "0499370853", "Reza", "Moradi")
        server.addAccount("home-dormant", 9L, "5550001", 0.0, null, coreStatus = "DORMANT")
        // The mobile number is the one the code screen shows, masked.
        server.setMobileNumber("home-dormant", "09121234567")
        layout(accountSection)
        val (host, home) = homeTab("home-dormant")

        waitFor { dialogTitle() == home.getString(R.string.dormant_account) }
        // Confirming the dormant dialog moves the host to the code screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.dormantAccountVerifyOtp }
        assertEquals(R.id.dormantAccountVerifyOtp, host.navController.currentDestination!!.id)
        // the code's screen names the customer's phone the bank texted it to, masked
        val phone = (host.childFragmentManager.fragments.last() as DormantAccountVerifyOtpFragment).binding.tvTransactionSmsVerifyPhoneDescription
        // 09121234567 shows as 0912****567: the first four and last three digits kept.
        waitFor { phone.text.contains("0912****567") }
        assertTrue(phone.text.contains("0912****567"))
    }

    @Test
    fun theAccountCardOpensTheAccountsDetailsAndItsCardsDetails() {
        server.addSession("home-card", "0499370854", "Sara", "Karimi")
        server.addAccount("home-card", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        layout(accountSection)
        val (host, home) = homeTab("home-card")
        val sections = home.homeBinding.rvHome
        // Also waits for the primary card, which the card row needs.
        waitFor { sections.childCount == 1 && home.viewModel.primaryCardLiveData.value != null }
        val account = sections.findViewHolderForAdapterPosition(0) as HomeAccountHolder

        account.binding.tvHomeBankAccountAvailableBalance.performClick()
        started().let {
            assertEquals(MyAccountsActivity::class.java.name, it.component!!.className)
            // The balance opens MyAccountsActivity with the account's id 7.
            assertEquals(7L, it.getLongExtra("EXTRA_ACCOUNT_ID", 0L))
        }

        account.binding.countText.performClick()
        // The card row opens a dialog listing the active cards.
        val cards = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcActiveCardsDialog)!!
        waitFor { cards.childCount == 1 }
        // after navigating, the card's listener hides MainActivity's bottom bar, which this host is not
        assertTrue(runCatching { cards.getChildAt(0).performClick() }.exceptionOrNull() is ClassCastException)
        // Navigation happens before the exception, so the card pins screen is still reached and
        // checked.
        waitFor { host.childFragmentManager.fragments.lastOrNull() is CardPinsFragment }
        assertEquals(R.id.cardPinsFragment, host.navController.currentDestination!!.id)
    }
}
