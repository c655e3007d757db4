/*
 * Walks the standing-order graph from the order list to the destinations list and on to the add
 * screen. There it types an IBAN the test server knows, confirms the dialog and checks what the
 * server stored. The server is seeded with a session, a bank and the IBAN's holder before the
 * graph opens, so the lookup of the typed number has an answer. Each screen is awaited, and the
 * main looper idled, before its views are touched, so its observers and listeners are in place.
 */
package digital.neobank.features.standingOrder

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.features.standingOrder.smart.StandingOrderAddDestinationsNumberFragment
import digital.neobank.features.standingOrder.smart.StandingOrderDestinationsNumbersFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new order's destinations: the add button opens the add screen, where a typed IBAN is checked by the bank
 * (its holder and bank in the confirm dialog); saved, it is among the destinations the list shows again.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderAddDestinationTest : BankServerTest() {

    @Test
    fun aTypedIbanIsCheckedAndSaved() {
        server.addSession("so-add-dest", "0499370855", "Sara", "Karimi")
        server.addBank(7L, "Bank Seven", listOf("627412"))
        server.addIbanHolder("IR070120000000009876543210", "Reza Ahmadi", "Bank Seven")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-add-dest"

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        waitFor { list.viewModel.progressFlag.value == false }
        list.binding.button.performClick()
        val destinations = awaitScreen<StandingOrderDestinationsNumbersFragment>()
        // Both the destinations and the end of loading are awaited, so the add button is tapped on
        // a settled screen.
        waitFor { destinations.viewModel.getDestinations().value != null && destinations.viewModel.progressFlag.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        destinations.binding.btnAddFavoriteShebaAccount.performClick()

        val add = awaitScreen<StandingOrderAddDestinationsNumberFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        add.binding.amountInput.setText("IR070120000000009876543210")
        // Lets the input's text change be processed before the button's enabled state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, add.binding.button.isEnabled)
        add.binding.button.performClick()
        // Confirms the dialog that shows the holder and bank, found by its button's label.
        tapInDialog(add.getString(R.string.title_it_less))

        awaitScreen<StandingOrderDestinationsNumbersFragment>()
        // single() fails if no destination or more than one was saved, so exactly one save must
        // have happened.
        val saved = server.favoriteDestinations("so-add-dest").single()
        // Stored as SHEBA with the IR prefix kept, and with the holder name the server's IBAN
        // lookup returned.
        assertEquals("SHEBA", saved.get("type").asString)
        assertEquals("IR070120000000009876543210", saved.get("number").asString)
        assertEquals("Reza Ahmadi", saved.get("holderName").asString)
    }
}
