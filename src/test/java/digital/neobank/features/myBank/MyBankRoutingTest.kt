/*
 * Exercises the home tab's onItemClick for each routing target, opening MainGraphHost under a
 * session's token and taking its only child as the HomeFragment. The tap helper builds a
 * ServiceItem from a target and an optional id, then waits for the next intent the application
 * starts. Robolectric takes that intent off its queue when it is read, so each tap sees only its
 * own. The first test has a transaction PIN set and walks every known target; the second has none
 * and expects the PIN dialog and then the update dialog. The third sets the PIN after the dialog
 * and expects only the later transfer to open.
 */
package digital.neobank.features.myBank

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.ServiceItem
import digital.neobank.features.cardToCard.CardToCardActivity
import digital.neobank.features.home.HomeFragment
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksMoneyTransferActivity
import digital.neobank.features.mobileBankServices.MobileBankServicesActivity
import digital.neobank.features.myAccounts.MyAccountsActivity
import digital.neobank.features.myCards.MyCardsActivity
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.profile.ProfileSettingActivity
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The home's routing table (handleServiceItem, which MyBankFragment and the home tab share), reached by
 * a tap on a section's item of the home tab (HomeFragment, the main graph's start on MainGraphHost):
 * each ServiceItem.target to its screen, the transfers behind the transaction-PIN check, and an
 * unknown target to the update-app dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MyBankRoutingTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /**
     * The token is set before the host opens, so the home loads for that session; single() throws
     * unless the host holds exactly one fragment.
     */
    private fun homeTab(token: String): HomeFragment {
        app.authToken = token
        return MainGraphHost.open().childFragmentManager.fragments.single() as HomeFragment
    }

    /**
     * Only the target, a true flag and the optional id are filled in; the click goes straight to
     * the adapter, with no view involved.
     */
    private fun HomeFragment.tap(target: String, extraId: Long? = null): Intent? {
        homeAdapter.onItemClick(ServiceItem(target, null, null, null, null, true, null, extraId))
        var started: Intent? = null
        // The intent is captured inside the condition because reading nextStartedActivity removes
        // it from the queue; a second read would return the next intent or null.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun eachTargetOpensItsScreen() {
        server.addSession("route-tab", "0499370871", "Sara", "Karimi")
        // With a PIN stored, the transfer targets pass their check and open their screens.
        server.setTransactionPin("route-tab", "135792")
        val tab = homeTab("route-tab")

        tab.tap("bankAccountDetails", 7L)!!.let {
            assertEquals(MyAccountsActivity::class.java.name, it.component!!.className)
            // The item's extra id travels as EXTRA_ACCOUNT_ID, 7 here.
            assertEquals(7L, it.getLongExtra("EXTRA_ACCOUNT_ID", 0L))
        }
        assertEquals(MyAccountsActivity::class.java.name, tab.tap("myAccounts")!!.component!!.className)
        assertEquals(MobileBankServicesActivity::class.java.name, tab.tap("withdrawal")!!.component!!.className)
        assertEquals(MyCardsActivity::class.java.name, tab.tap("myCard")!!.component!!.className)
        // the PIN is checked once with the bank, then the transfers open straight away
        assertEquals(CardToCardActivity::class.java.name, tab.tap("card2card")!!.component!!.className)
        // The three transfers share one activity and are told apart by an extra holding the target
        // string itself.
        for (transfer in listOf("paya", "satna", "internal")) tab.tap(transfer)!!.let {
            assertEquals(MobileBankServicesActivity::class.java.name, it.component!!.className)
            assertEquals(transfer, it.getStringExtra("EXTRA_INTERNAL_SUBMIT_DETAILS"))
        }
        assertEquals(IntraBanksMoneyTransferActivity::class.java.name, tab.tap("intraBank")!!.component!!.className)
        // A target that is a web address or an app-scheme link is started with that string as its
        // data, so the data equals the target.
        assertEquals("https://bank.example/offer", tab.tap("https://bank.example/offer")!!.dataString)
        assertEquals("bankino://loan-info?id=3", tab.tap("bankino://loan-info?id=3")!!.dataString)
        assertEquals(OpenAccountActivity::class.java.name, tab.tap("accountInitiate")!!.component!!.className)
        // After accountInitiate, the home's activity is finishing.
        assertEquals(true, tab.requireActivity().isFinishing)
    }

    @Test
    fun withoutATransactionPinTheTransferAsksForOneAndAnUnknownTargetOffersTheUpdate() {
        server.addSession("route-nopin", "0499370872", "Ali", "Rahimi")
        val tab = homeTab("route-nopin")

        tab.homeAdapter.onItemClick(ServiceItem("card2card", null, null, null, null, true, null, null))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.txtOptionalDialogTitle)
            ?.text == tab.getString(R.string.str_transaction_pin) }
        // Nothing starts while the PIN dialog is up.
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // Confirming the dialog leads to profile settings, where the PIN is set.
        assertEquals(ProfileSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        tab.homeAdapter.onItemClick(ServiceItem("carLoanV9", null, null, null, null, true, null, null))
        // A short fixed idle is used rather than a wait, since the check is that no activity
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(tab.getString(R.string.str_update_app_title),
            dialog.findViewById<android.widget.TextView>(R.id.txtOptionalDialogTitle)!!.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun afterThePinIsSetATransferOpensOnlyItsOwnScreen() {
        server.addSession("route-setpin", "0499370873", "Ali", "Rahimi")
        val tab = homeTab("route-setpin")

        tab.homeAdapter.onItemClick(ServiceItem("card2card", null, null, null, null, true, null, null))
        tapInDialog(tab.getString(R.string.str_active_transaction_pin))
        assertEquals(ProfileSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The dialogs shown so far are counted, so a repeat of the PIN dialog would show up as a
        // larger count.
        val dialogsShown = ShadowDialog.getShownDialogs().size
        // the PIN is set, and the customer taps PAYA: PAYA opens, neither the card transfer tapped before
        // nor the set-PIN dialog again
        server.setTransactionPin("route-setpin", "135792")
        tab.tap("paya")!!.let {
            assertEquals(MobileBankServicesActivity::class.java.name, it.component!!.className)
            assertEquals("paya", it.getStringExtra("EXTRA_INTERNAL_SUBMIT_DETAILS"))
        }
        // The idle gives a remembered card transfer or another dialog time to appear; neither
        // should.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size)
    }
}
