/*
 * Opens the profile settings graph for a customer with two accounts, where only account 32 has
 * transaction SMS assigned. It goes from the settings screen to the transaction SMS screen and
 * reads each account row's number and SMS status.
 */
package digital.neobank.features.profile

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings list's transaction SMS row shows the customer's accounts and whether their SMS go to the customer. */
@RunWith(RobolectricTestRunner::class)
class ProfileTransactionSmsTest : BankServerTest() {

    @Test
    fun theAccountsShowTheirSmsState() {
        server.addSession("sms-list-token", "0499371022", "Ali", "Rezaei")
        server.addRole("sms-list-token", "ROLE_ACCOUNT")
        server.addAccount("sms-list-token", 31, "3100200300", 1000.0, null)
        server.addAccount("sms-list-token", 32, "3200200300", 1000.0, null)
        server.assignTransactionSms("sms-list-token", 32)
        openGraph(R.navigation.profile_setting_graph, "sms-list-token")
        val settings = awaitScreen<ProfileSettingFragment>()
        waitFor { settings.viewModel.transactionPinResult.value != null }
        settings.binding.btnProfileTransactionSms.performClick()

        val screen = awaitScreen<ProfileTransactionSmsFragment>()
        val list = screen.binding.accountsList
        waitFor { list.adapter!!.itemCount == 2 }
        // Measuring with unspecified specs and laying out at 1000 by 1000 makes the RecyclerView
        // bind its rows. Without this, findViewHolderForAdapterPosition returns null and the cast
        // below fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val rows = (0..1).map {
            val row = (list.findViewHolderForAdapterPosition(it) as AccountSmsAdapter.AccountViewHolder).binding
            "${row.tvAccountNumber.text} ${row.tvAssignStatus.text}"
        }
        // Account 31 has no SMS assignment and shows off, and account 32 shows on. Each row is the
        // number and the status joined by one space, in the order the accounts were added.
        assertEquals(listOf("3100200300 SMS off", "3200200300 SMS on"), rows)
    }
}
