/*
 * Checks both tabs of the my-accounts pager against the test server, and the result the activity
 * returns when a row is tapped. The two private helpers force layout passes so that list rows and
 * pager pages exist before they are read. The test reads the own-accounts page at index 1 first,
 * then switches to index 0 and taps its row. It expects the activity to finish with RESULT_OK and
 * the account in the result's data string.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * My accounts (MyAccountsActivity's graph start, which the home's myAccounts item opens for a
 * result): the Bankino tab lists the customer's own accounts, the other tab their accounts at
 * other banks, and a tapped account goes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountsListTest : BankServerTest() {

    /**
     * The view holder exists only after a layout pass, so the list is measured and laid out before
     * the lookup; the !! throws if the row is still missing.
     */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    /** Lays the pager out as a screen would, so that it adds its current pages. */
    private fun MyAccountsFragment.layOut() {
        // EXACTLY specs give the pager a fixed 1080 by 1920 size, which the 0,0 unspecified
        // measure used for lists would not.
        val exactly = android.view.View.MeasureSpec.EXACTLY
        binding.viewPager.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly))
        binding.viewPager.layout(0, 0, 1080, 1920)
        // Idling lets the page fragments added during layout be created and bound.
        idleBriefly()
    }

    @Test
    fun bothTabsListTheirAccountsAndATappedOneIsReturned() {
        server.addSession("my-accounts", "0499370891", "Sara", "Karimi")
        server.addAccount("my-accounts", 51L, "1002003051", 1_000_000.0, null)
        server.addOtherBankAccount("my-accounts", 61L, 7L, "Bank Seven", "7001234567", "IR070170000000007001234567")
        // The token is set on the application before the graph opens, since this openGraph call is
        // given none.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "my-accounts"

        val activity = openGraph(R.navigation.my_accounts_graph).requireActivity()
        val accounts = awaitScreen<MyAccountsFragment>()
        // The pager opens on index 1, the own-accounts page; index 0 holds accounts at other
        // banks.
        assertEquals(1, accounts.binding.viewPager.currentItem)
        accounts.layOut()
        val bankino = accounts.fragments[1] as MyAccountListFragment
        waitFor { bankino.binding.rcSelectAccount.adapter?.itemCount == 1 }
        assertEquals("1002003051", (bankino.binding.rcSelectAccount.row(0) as AccountAdapter.AccountHolder).binding.tvAccountNumber.text.toString())

        accounts.binding.viewPager.currentItem = 0
        accounts.layOut()
        val others = accounts.fragments[0] as MyOtherAccountListFragment
        waitFor { others.binding.rcSelectAccount.adapter?.itemCount == 1 }
        val row = others.binding.rcSelectAccount.row(0) as AccountAdapter.AccountHolder
        assertEquals("7001234567", row.binding.tvAccountNumber.text.toString())
        row.itemView.performClick()
        idleBriefly()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The data joins the account number, the bank's name, an empty field, the account's id 61
        // and its IBAN, all as passed to addOtherBankAccount.
        assertEquals("7001234567,Bank Seven,,61,IR070170000000007001234567", shadowOf(activity).resultIntent.dataString)
        assertEquals(true, activity.isFinishing)
    }
}
