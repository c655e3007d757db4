/*
 * Registers ContactSyncTest's phone-book provider under the contacts authority and grants
 * READ_CONTACTS, so the sync screen reads test contacts. Two sessions are seeded: the signed-in
 * customer, and a second customer whose mobile number and account make them a contact who banks
 * here. After the list loads, both screens are reached by navigating the graph host straight to
 * their ids. The sync is checked on the server. The pick is caught by a fragment-result listener
 * on the host's child fragment manager.
 */
package digital.neobank.features.standingOrder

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
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.features.standingOrder.smart.contact.StandingOrderContactsFragment
import digital.neobank.features.standingOrder.smart.contact.StandingOrderSyncContactFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new order's destination from the Bankino contacts (graph nodes that nothing in the tree opens): the sync
 * sends the phone book and goes back; the contacts list those who bank here, and a tapped one is handed back
 * with its account number (fragment result "248").
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderContactsTest : BankServerTest() {

    @Test
    fun thePhoneBookIsSyncedAndABankinoContactPicked() {
        Robolectric.setupContentProvider(ContactSyncTest.PhoneBook::class.java, ContactsContract.AUTHORITY)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        server.addSession("so-contacts", "0499370811", "Sara", "Karimi")
        server.addSession("so-contacts-mina", "0499370822", "Mina", "Sadeghi")
        // The same number is expected among the synced phone-book entries below, which links the
        // phone book to this customer's account.
        server.setMobileNumber("so-contacts-mina", "09351234567")
        server.addAccount("so-contacts-mina", 42L, "0107788990", 500_000.0, null)
        // Signs in as the first customer; the second customer appears only through the server.
        app.authToken = "so-contacts"

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        waitFor { list.viewModel.progressFlag.value == false }
        graphHost.navController.navigate(R.id.standingOrderSyncContactFragment)
        val sync = awaitScreen<StandingOrderSyncContactFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        sync.binding.actionButton.performClick()
        // The sync screen goes back to the list after sending, and this waits for that.
        awaitScreen<StandingOrderTransferOrderListFragment>()
        // Reads the second synced entry by index, so the check depends on the phone book's order.
        assertEquals("09351234567", server.syncedContacts("so-contacts")!![1].asJsonObject.get("phoneNumber").asString)

        graphHost.navController.navigate(R.id.standingOrderContactsFragment)
        val contacts = awaitScreen<StandingOrderContactsFragment>()
        var picked: Bundle? = null
        // Registered before any row is tapped, with the contacts fragment as lifecycle owner, so
        // the result is not missed.
        graphHost.childFragmentManager.setFragmentResultListener("248", contacts) { _, result -> picked = result }
        val rows = contacts.binding.scrollView
        waitFor { contacts.viewModel.progressFlag.value == false && rows.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // Measures and lays out the list on a 1080x1920 frame so position 0 can have a bound
        // holder; if none is returned, one is created and bound by hand.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(0) ?: rows.adapter!!.let { a ->
            @Suppress("UNCHECKED_CAST")
            (a as RecyclerView.Adapter<RecyclerView.ViewHolder>).onCreateViewHolder(rows, 0).also { a.onBindViewHolder(it, 0) } }
        row.itemView.performClick()
        waitFor { picked != null }
        // The picked contact comes back with the second customer's account number.
        assertEquals("0107788990", picked!!.getString("EXTRA_INTRA_ACCOUNT_NUMBER"))
    }
}
