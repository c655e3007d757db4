/*
 * Exercises the smart-transfer Bankino contacts against the bank server. A contacts provider is
 * registered, and READ_CONTACTS is granted to the application. Two sessions are seeded: the
 * signed-in customer, and a second one with a mobile number and an account. The test navigates
 * straight to each node through graphHost.navController. It checks that the server received two
 * synced contacts and that the contacts list shows a single row. Tapping that row must hand the
 * seeded account number back through the fragment result listener.
 */
package digital.neobank.features.smartTransaction

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ContactSyncTest
import digital.neobank.features.smartTransaction.contact.SmartTransactionMyBankinoDestinationNumbersFragment
import digital.neobank.features.smartTransaction.contact.SmartTransactionsSyncContactFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Bankino contacts of smart transfers (graph nodes that nothing in the tree opens): the sync sends the
 * phone book to the bank and goes back; the contacts then list those of the phone book who bank here, and a
 * tapped one is handed back with its account number (fragment result "248").
 */
@RunWith(RobolectricTestRunner::class)
class SmartTransactionContactsTest : BankServerTest() {

    @Test
    fun thePhoneBookIsSyncedAndABankinoContactPicked() {
        // Registers ContactSyncTest.PhoneBook under the contacts authority, so the app's
        // phone-book queries go to it.
        Robolectric.setupContentProvider(ContactSyncTest.PhoneBook::class.java, ContactsContract.AUTHORITY)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // Granted up front, so reading the phone book isn't held back by a permission request.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        server.addSession("smart-contacts", "0499370888", "Sara", "Karimi")
        server.addSession("smart-contacts-ali", "0499370899", "Ali", "Rezaei")
        // Only this second session gets a mobile number and an account, and that account's number
        // is the one the single listed row must hand back.
        server.setMobileNumber("smart-contacts-ali", "09121234567")
        server.addAccount("smart-contacts-ali", 41L, "0104455667", 1_000_000.0, null)
        server.addBank(7L, "Bank Seven", listOf("627412"))
        app.authToken = "smart-contacts"

        openGraph(R.navigation.smart_transactions_graph)
        val start = awaitScreen<SmartTransactionDestinationNumbersFragment>()
        waitFor { start.viewModel.progressFlag.value == false }
        // Navigated by id because no screen in the graph leads here.
        graphHost.navController.navigate(R.id.smartTransactionsSyncContactFragment)
        val sync = awaitScreen<SmartTransactionsSyncContactFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        sync.binding.actionButton.performClick()
        // Waiting for the destinations screen again confirms that the sync screen went back after
        // sending.
        awaitScreen<SmartTransactionDestinationNumbersFragment>()
        assertEquals(2, server.syncedContacts("smart-contacts")!!.size())

        graphHost.navController.navigate(R.id.smartTransactionMyBankinoDestinationNumbersFragment)
        val contacts = awaitScreen<SmartTransactionMyBankinoDestinationNumbersFragment>()
        var picked: Bundle? = null
        // Registered before the tap, on the host's child fragment manager, with the contacts
        // screen as lifecycle owner.
        graphHost.childFragmentManager.setFragmentResultListener("248", contacts) { _, result -> picked = result }
        val rows = contacts.binding.scrollView
        waitFor { contacts.viewModel.progressFlag.value == false && rows.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 1080×1920 layout makes the RecyclerView create and bind its visible rows.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // If layout still produced no holder, one is created and bound by hand for position 0,
        // view type 0, so the click reaches the listener that onBindViewHolder sets.
        val row = rows.findViewHolderForAdapterPosition(0) ?: rows.adapter!!.let { a ->
            @Suppress("UNCHECKED_CAST")
            (a as RecyclerView.Adapter<RecyclerView.ViewHolder>).onCreateViewHolder(rows, 0).also { a.onBindViewHolder(it, 0) } }
        row.itemView.performClick()
        waitFor { picked != null }
        assertEquals("0104455667", picked!!.getString("EXTRA_INTRA_ACCOUNT_NUMBER"))
    }
}
