/*
 * Opens the smart-transactions graph on two seeded favourite destinations, one SHEBA and one
 * BANK_ACCOUNT, and drives the list screen. The first test narrows the list with the IBAN chip,
 * checks the row's layout and catches the row's fragment result. The second enters select mode,
 * ticks the second row and deletes it. Both wait until the adapter holds both rows and
 * progressFlag is false before touching the list. The server's own list of favourites is the final
 * check for the deletion.
 */
package digital.neobank.features.smartTransaction

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * SmartTransactionsActivity's graph opens on the customer's saved destinations (the banks, then the
 * destinations the bank keeps); the IBAN chip narrows them, and a tapped one is handed back with its
 * number (fragment result "248"); in select mode (the toolbar's select icon) a row's check box picks that destination,
 * and Delete removes only the ticked ones at the bank.
 */
@RunWith(RobolectricTestRunner::class)
class SmartTransactionDestinationsTest : BankServerTest() {

    @Test
    fun theSavedDestinationsAreListedAndOneIsPicked() {
        // One SHEBA and one BANK_ACCOUNT destination, so the IBAN chip has exactly one row to
        // keep.
        server.addSession("smart-dest", "0499370866", "Sara", "Karimi")
        server.addBank(7L, "Bank Seven", listOf("627412"))
        server.addFavoriteDestination("smart-dest", "SHEBA", "IR070120000000001234567890", "Reza Ahmadi", "Bank Seven")
        server.addFavoriteDestination("smart-dest", "BANK_ACCOUNT", "0107654321", "Mina Jafari", "Neobank")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "smart-dest"

        openGraph(R.navigation.smart_transactions_graph)
        val destinations = awaitScreen<SmartTransactionDestinationNumbersFragment>()
        var picked: Bundle? = null
        // Attached before the row is tapped, so the result is caught whenever the fragment sets
        // it.
        graphHost.childFragmentManager.setFragmentResultListener("248", destinations) { _, result -> picked = result }
        val rows = destinations.binding.rcFavoriteShebaList
        waitFor { rows.adapter?.itemCount == 2 && destinations.viewModel.progressFlag.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        // The chip group must be visible once destinations are listed, or the chip click below
        // would test nothing.
        assertEquals(true, destinations.binding.chipGroup.isShown)

        destinations.binding.chipSheba.performClick()
        idleBriefly()
        // The filter cuts the rows from 2 to 1, keeping only the SHEBA entry.
        waitFor { rows.adapter?.itemCount == 1 }
        // The same fallback as in the contacts test: lay the list out, and if position 0 still has
        // no holder, create and bind one by hand.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(0) ?: rows.adapter!!.let { a ->
            @Suppress("UNCHECKED_CAST")
            (a as RecyclerView.Adapter<RecyclerView.ViewHolder>).onCreateViewHolder(rows, 0).also { a.onBindViewHolder(it, 0) } }
        // the row's number and its holder's name, each in its own place
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Laying the row out at full width gives the two TextViews real bounds for the overlap
        // check.
        row.itemView.layout(0, 0, 1080, row.itemView.measuredHeight)
        val (number, name) = listOf(R.id.checkTitle, R.id.detailText).map { row.itemView.findViewById<TextView>(it)!! }
        assertEquals(listOf("IR070120000000001234567890", "Reza Ahmadi"), listOf(number, name).map { it.text.toString() })
        // Rect.intersects is true only for a shared area. Bounds (0,0,1080,50) for the number and
        // (0,50,1080,90) for the name only touch along an edge, so they pass.
        assertFalse(Rect.intersects(Rect(number.left, number.top, number.right, number.bottom), Rect(name.left, name.top, name.right, name.bottom)))
        row.itemView.performClick()
        waitFor { picked != null }
        // The handed-back number drops the leading "IR": the 26-character IBAN becomes the 24
        // digits after it.
        assertEquals("070120000000001234567890", picked!!.getString("EXTRA_INTRA_ACCOUNT_NUMBER"))
    }

    @Test
    fun selectModeDeletesOnlyTheTickedDestination() {
        server.addSession("smart-dest-del", "0499370867", "Sara", "Karimi")
        server.addBank(7L, "Bank Seven", listOf("627412"))
        server.addFavoriteDestination("smart-dest-del", "SHEBA", "IR070120000000001234567890", "Reza Ahmadi", "Bank Seven")
        server.addFavoriteDestination("smart-dest-del", "BANK_ACCOUNT", "0107654321", "Mina Jafari", "Neobank")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "smart-dest-del"

        openGraph(R.navigation.smart_transactions_graph)
        val destinations = awaitScreen<SmartTransactionDestinationNumbersFragment>()
        val rows = destinations.binding.rcFavoriteShebaList
        waitFor { rows.adapter?.itemCount == 2 && destinations.viewModel.progressFlag.value == false }
        // The toolbar's left image switches the list into select mode.
        tap(destinations.baseBinding.toolbar.leftImg)
        // After the mode switch, waits until position 1 is bound again before reading from it.
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // Confirms that position 1 is the BANK_ACCOUNT destination, so the tick below lands on
        // that one alone.
        assertEquals("Mina Jafari", row.findViewById<TextView>(R.id.detailText)!!.text.toString())
        tap(row.findViewById<CheckBox>(R.id.checkBox)!!)
        // In select mode this same button acts as Delete, and it asks for a confirmation first.
        tap(destinations.binding.btnAddFavoriteShebaAccount)
        tapInDialog(destinations.getString(R.string.confirm_delete))

        waitFor { server.favoriteDestinations("smart-dest-del").size == 1 }
        // Only the unticked SHEBA destination remains at the server.
        assertEquals(listOf("Reza Ahmadi"), server.favoriteDestinations("smart-dest-del").map { it.get("holderName").asString })
    }
}
