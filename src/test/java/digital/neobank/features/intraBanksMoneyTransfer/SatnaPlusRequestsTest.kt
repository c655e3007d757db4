package digital.neobank.features.intraBanksMoneyTransfer

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPaymentDetailsFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusWaitingForConfirmationFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusCancelledFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusSuccessFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusTransactionRequestsHistoryFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history.SatnaPlusUnSuccessFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Satna plus requests: the transfer graph in its activity's nav host (container_nav), at its first
 * screen, with the extra that picks the satna plus screen or the requests' history; the customer's
 * requests are listed, a completed one, tapped, opens its details with the signed receipt's link,
 * a failed one its details with the bank's reason, a cancelled one its archive, and a waiting one is
 * cancelled from its screen, its payment details shown from it.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusRequestsTest : BankServerTest() {

    /**
     * The graph in its activity's nav host (container_nav, under LaunchGuard's dialog), at its first
     * screen; EXTRA_STANA_TYPE true goes on to the history, false to the IBAN transfer's form, after
     * which the satna plus screen's requests button opens it.
     */
    private fun openHistory(token: String, stanaType: Boolean): NavHostFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_STANA_TYPE", stanaType)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(FragmentContainerView(activity).apply { id = R.id.container_nav })
        val host = NavHostFragment.create(R.navigation.intra_banks_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.container_nav, host).commitNow()
        if (!stanaType) {
            // The IBAN transfer's form; satna plus's screen (its requests button) comes after it.
            waitFor { (host.shown() as? IntraBanksFormFragment)?.isResumed == true }
            host.navController.navigate(R.id.satnaPlusFragment)
            waitFor { (host.shown() as? SatnaPlusFragment)?.isResumed == true }
            (host.shown() as SatnaPlusFragment).binding.secondaryButton.performClick()
        }
        waitFor { (host.shown() as? SatnaPlusTransactionRequestsHistoryFragment)?.binding?.itemList?.let { it.adapter != null && it.childCount == 2 } == true }
        // What IntraBanksMoneyTransferActivity's onCreate does (LaunchGuard keeps it closed here): the banks its screens
        // show a destination's bank by, in the view model the activity shares with them.
        (host.shown() as BaseFragment<*, *>).viewModel.loadData()
        return host
    }

    private fun NavHostFragment.shown() = childFragmentManager.primaryNavigationFragment

    /** Taps the history's row [row] and waits for [screen] to be shown. */
    private inline fun <reified T : Fragment> NavHostFragment.tap(row: Int): T {
        (shown() as SatnaPlusTransactionRequestsHistoryFragment).binding.itemList.getChildAt(row).performClick()
        waitFor { (shown() as? T)?.isResumed == true }
        return shown() as T
    }

    @Test
    fun aCompletedRequestTappedInTheHistoryOpensItsReceipt() {
        server.addSession("satna-history", "0499370899", "Sara", "Karimi")
        server.addSatnaPlusRequest("satna-history", "41", 3_000_000_000.0, "WAIT_FOR_VERIFY", "IR820540102680020817909002", null)
        server.addSatnaPlusRequest("satna-history", "42", 2_500_000_000.0, "COMPLETED", "IR820540102680020817909002", "https://files.example/42.pdf")
        val success = openHistory("satna-history", false).tap<SatnaPlusSuccessFragment>(1)

        success.binding.leftLayout.performClick()
        assertEquals("https://files.example/42.pdf", shadowOf(success.requireActivity()).nextStartedActivity.data.toString())
    }

    @Test
    fun aWaitingRequestIsCancelledFromItsScreen() {
        server.addSession("satna-cancel", "0499370899", "Sara", "Karimi")
        server.addSatnaPlusRequest("satna-cancel", "51", 3_000_000_000.0, "WAIT_FOR_VERIFY", "IR820540102680020817909002", null)
        server.addSatnaPlusRequest("satna-cancel", "52", 2_500_000_000.0, "COMPLETED", "IR820540102680020817909002", null)
        val waiting = openHistory("satna-cancel", true).tap<SatnaPlusWaitingForConfirmationFragment>(0)
        assertEquals("SP-51", waiting.binding.title7.text.toString())
        val host = waiting.parentFragment as NavHostFragment

        val guardDialog = ShadowDialog.getLatestDialog()
        waiting.binding.actionButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() != guardDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.info_title_text)!!.performClick()
        waitFor { server.satnaPlusStatus("satna-cancel", "51") == "CANCELLED" }
        assertEquals("CANCELLED", server.satnaPlusStatus("satna-cancel", "51"))
        // Its way on (navigateToActionNine): the requests' history again.
        waitFor { (host.shown() as? SatnaPlusTransactionRequestsHistoryFragment)?.isResumed == true }
        assertEquals(R.id.navSatnaPlusOtpFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aWaitingRequestsPaymentDetailsShowTheTransfer() {
        server.addSession("satna-payment", "0499370899", "Sara", "Karimi")
        server.addSatnaPlusRequest("satna-payment", "81", 3_000_000_000.0, "WAIT_FOR_VERIFY", "IR820540102680020817909002", null)
        server.addSatnaPlusRequest("satna-payment", "82", 2_500_000_000.0, "COMPLETED", "IR820540102680020817909002", null)
        val host = openHistory("satna-payment", true)
        val waiting = host.tap<SatnaPlusWaitingForConfirmationFragment>(0)

        waiting.binding.row1.performClick()
        waitFor { (host.shown() as? SatnaPlusPaymentDetailsFragment)?.isResumed == true }
        val details = host.shown() as SatnaPlusPaymentDetailsFragment
        assertEquals("3,000,000,000", details.binding.tvTransferAmount.text.toString())
        assertEquals("820540102680020817909002", details.binding.tvBankAccountNumber.text.toString())
        assertEquals("SP-81", details.binding.tvTargetBankTransactionNumber.text.toString())
    }

    @Test
    fun aFailedRequestTappedInTheHistoryShowsTheBanksReason() {
        server.addSession("satna-failed", "0499370899", "Sara", "Karimi")
        server.addSatnaPlusRequest("satna-failed", "61", 3_000_000_000.0, "FAILED", "IR820540102680020817909002", null, "Destination account is blocked")
        server.addSatnaPlusRequest("satna-failed", "62", 2_500_000_000.0, "COMPLETED", "IR820540102680020817909002", null)
        val failed = openHistory("satna-failed", true).tap<SatnaPlusUnSuccessFragment>(0)

        waitFor { failed.binding.actionText.text.toString() == "Destination account is blocked" && failed.binding.valueText.text.toString() == "820540102680020817909002" }
        assertEquals("Destination account is blocked", failed.binding.actionText.text.toString())
        assertEquals("820540102680020817909002", failed.binding.valueText.text.toString())
    }

    @Test
    fun aCancelledRequestTappedInTheHistoryOpensItsArchive() {
        server.addSession("satna-archive", "0499370899", "Sara", "Karimi")
        server.addSatnaPlusRequest("satna-archive", "71", 3_000_000_000.0, "WAIT_FOR_VERIFY", "IR820540102680020817909002", null)
        server.addSatnaPlusRequest("satna-archive", "72", 2_500_000_000.0, "CANCELLED", "IR820540102680020817909003", null)
        val archive = openHistory("satna-archive", true).tap<SatnaPlusCancelledFragment>(1)

        waitFor { archive.binding.amountText.text.toString() == "820540102680020817909003" }
        assertEquals("820540102680020817909003", archive.binding.amountText.text.toString())
        // The destination IBAN lies in the window (three empty wrap_content dividers pushed the screen's values below it).
        assertTrue(archive.binding.amountText.getGlobalVisibleRect(Rect()))
    }
}
