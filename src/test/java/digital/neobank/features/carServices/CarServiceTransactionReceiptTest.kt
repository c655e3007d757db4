/*
 * Exercises the car-service transaction screens against the fake bank server. Each case registers
 * a session under its own token and, where needed, transactions with an amount and a type, then
 * opens car_services_graph. CarServicesTransactionsFragment is reached either by navigating to it
 * or through the start screen's right toolbar icon. The cases check the vehicle-type picker when
 * the server has no types, the signed amount per transaction type, and the receipt's toolbar
 * contrast with its print and share actions. They also check the refund filter's effect on the
 * list and its chips.
 */
package digital.neobank.features.carServices

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.carServices.transactions.CarServiceTransactionAdapter
import digital.neobank.features.carServices.transactions.CarServicesTransactionFilterFragment
import digital.neobank.features.carServices.transactions.CarServicesTransactionInvoiceFragment
import digital.neobank.features.carServices.transactions.CarServicesTransactionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The car-service transactions (the global action a payment's result opens them by) list the customer's transactions;
 * a tapped one opens its receipt, whose print icon opens the receipt the bank serves and its share icon then downloads it;
 * the filter screen narrows them
 * (the start screen's right icon opens them there).
 */
@RunWith(RobolectricTestRunner::class)
class CarServiceTransactionReceiptTest : BankServerTest() {

    /** The bank knows no vehicle type (no case of this class adds one): the start screen's add-plate picker opens empty. */
    @Test
    fun theAddPlateButtonOpensAnEmptyPickerWhenTheBankHasNoVehicleTypes() {
        server.addSession("car-no-types", "0499370810", "Sara", "Karimi")
        openGraph(R.navigation.car_services_graph, "car-no-types")

        tap(awaitScreen<CarServicesMainFragment>().binding.actionButton)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.toolbarSubtitle) != null }
        // The picker counts as open once toolbarSubtitle exists, and its list must then have no
        // rows.
        assertEquals(0, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMessages)!!.adapter!!.itemCount)
    }

    @Test
    fun aTappedTransactionOpensItsReceipt() {
        server.addSession("car-tx", "0499370819", "Sara", "Karimi")
        // A DIRECT transaction of 12,000 is expected to read "-12,000", with a minus sign and
        // grouping. The untyped case below expects the same digits with no sign.
        server.addCarServiceTransaction("car-tx", "tx-1", "Parking fines", 12_000L, "DIRECT")
        openGraph(R.navigation.car_services_graph, "car-tx")
        awaitScreen<CarServicesMainFragment>()
        graphHost.navController.navigate(R.id.carServicesTransactionsFragment)

        val transactions = awaitScreen<CarServicesTransactionsFragment>().binding
        val list = transactions.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("-12,000", (list.findViewHolderForAdapterPosition(0) as CarServiceTransactionAdapter.CarServiceTransactionViewHolder).amountView.text.toString())
        // Its row shows in the window, in the list its pull-to-refresh reloads.
        assertTrue("the transaction is off the screen", list.findViewHolderForAdapterPosition(0)!!.itemView.getGlobalVisibleRect(Rect()))
        // SwipeRefreshLayout acts on its direct child, so the list must be that child for the pull
        // gesture to reload it.
        assertSame(transactions.swipeRefresh, list.parent)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        val invoice = awaitScreen<CarServicesTransactionInvoiceFragment>()
        // The receipt's icon is a picture the server serves, and the test waits for it before
        // using the toolbar.
        awaitServedPicture(invoice.binding.iconImage)
        // Its title reads on its toolbar.
        val toolbar = invoice.baseBinding.toolbar
        // 4.5 is the WCAG minimum contrast ratio for normal text. Reading the background as a
        // ColorDrawable means the toolbar is expected to have a plain colour.
        assertTrue("the title has its toolbar's colour",
            ColorUtils.calculateContrast(toolbar.txtToolbarTitle.currentTextColor, (toolbar.toolbarLayout.background as ColorDrawable).color) >= 4.5)
        // The left icon prints: it should start an activity whose data URI ends with the receipt
        // image path built from the transaction id tx-1.
        tap(toolbar.leftImg)
        assertTrue(shadowOf(invoice.requireActivity()).nextStartedActivity.dataString!!.endsWith("/receipts/car-services-tx-1.png"))

        // Its share icon downloads the receipt once the gallery permission is given.
        shadowOf(invoice.requireActivity().application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // With READ_MEDIA_IMAGES granted, the right icon should enqueue exactly one
        // DownloadManager request and leave the receipt as the current screen.
        tap(toolbar.rightImg)
        // Half a second of idling lets the asynchronous download be enqueued before the shadow's
        // request count is read.
        idleBriefly(500)
        val downloads = shadowOf(invoice.requireActivity().getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertTrue(currentScreen() === invoice)
    }

    @Test
    fun theShareIconDownloadsTheReceiptBeforePrintIsUsed() {
        // This repeats the share step without ever tapping print, so the download must not depend
        // on the print action having run first.
        server.addSession("car-tx-share", "0499370821", "Sara", "Karimi")
        server.addCarServiceTransaction("car-tx-share", "tx-1", "Parking fines", 12_000L, "DIRECT")
        openGraph(R.navigation.car_services_graph, "car-tx-share")
        awaitScreen<CarServicesMainFragment>()
        graphHost.navController.navigate(R.id.carServicesTransactionsFragment)
        val list = awaitScreen<CarServicesTransactionsFragment>().binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        val invoice = awaitScreen<CarServicesTransactionInvoiceFragment>()
        awaitServedPicture(invoice.binding.iconImage)
        shadowOf(invoice.requireActivity().application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tap(invoice.baseBinding.toolbar.rightImg)
        idleBriefly(500)
        assertEquals(1, shadowOf(invoice.requireActivity().getSystemService(android.app.DownloadManager::class.java)).requestCount)
    }

    @Test
    fun aTransactionWithNoTypeIsListedUnsigned() {
        server.addSession("car-tx-untyped", "0499370822", "Sara", "Karimi")
        // The transaction type is an empty string, and its row should show the amount with no
        // minus sign.
        server.addCarServiceTransaction("car-tx-untyped", "tx-1", "Parking fines", 12_000L, "")
        openGraph(R.navigation.car_services_graph, "car-tx-untyped")
        awaitScreen<CarServicesMainFragment>()
        graphHost.navController.navigate(R.id.carServicesTransactionsFragment)
        val list = awaitScreen<CarServicesTransactionsFragment>().binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("12,000", (list.findViewHolderForAdapterPosition(0) as CarServiceTransactionAdapter.CarServiceTransactionViewHolder).amountView.text.toString())
    }

    @Test
    fun theRefundFilterListsOnlyRefunds() {
        server.addSession("car-filter", "0499370820", "Sara", "Karimi")
        server.addCarServiceTransaction("car-filter", "tx-1", "Parking fines", 12_000L, "DIRECT")
        server.addCarServiceTransaction("car-filter", "tx-2", "Fine refunded", 5_000L, "REFUND")
        openGraph(R.navigation.car_services_graph, "car-filter")
        awaitScreen<CarServicesMainFragment>().baseBinding.toolbar.rightImg.performClick() // the start screen's transactions icon
        val transactions = awaitScreen<CarServicesTransactionsFragment>()
        // Both transactions must be listed before filtering, so the later count of one shows the
        // filter's effect.
        waitFor { transactions.binding.recyclerView.adapter!!.itemCount == 2 }

        transactions.baseBinding.toolbar.rightImg.performClick() // the filter icon
        val filter = awaitScreen<CarServicesTransactionFilterFragment>()
        filter.binding.checkBox.isChecked = true // refunds
        // Submitting is expected to return to CarServicesTransactionsFragment with the filter
        // applied.
        filter.binding.btnSubmitFilters.performClick()

        val list = awaitScreen<CarServicesTransactionsFragment>().binding
        waitFor { list.recyclerView.adapter!!.itemCount == 1 }
        // The adapter is paged, hence snapshot(). Its one remaining row must be tx-2, the REFUND,
        // and a single chip shows the active filter.
        assertEquals("tx-2", (list.recyclerView.adapter as CarServiceTransactionAdapter).snapshot().single()!!.id)
        assertEquals(1, list.chipGroup.childCount)
    }
}
