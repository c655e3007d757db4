/*
 * Opens the follow-up the same way as AdvanceMoneyFollowTest, taps the settled advance in
 * recyclerThree, and checks AdvanceMoneySettlementInvoiceFragment. It checks the receipt URL the
 * view model holds, that the served picture reaches the image view, and the toolbar title. It also
 * checks that the toolbar's middle icon overlaps no line of the title, by comparing horizontal
 * spans in window coordinates.
 */
package digital.neobank.features.advanceMoney

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A settled advance of the follow-up (AdvanceMoneyActivity's graph at amountAdvanceMoneyFragment, as
 * AdvanceMoneyFollowTest opens it) opens its receipt, the picture the bank serves for it.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyReceiptTest : BankServerTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for where the words lie
    fun aSettledAdvanceOpensItsReceipt() {
        server.addSession("advance-receipt", "0499370845", "Sara", "Karimi")
        // This is the only seeded loan, in settledLoans, so it is the first row of recyclerThree.
        server.addRequestHistoryLoan("advance-receipt", "settledLoans", "am-31", 4_000_000, "1405/04/01")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "advance-receipt"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).setPrimaryNavigationFragment(graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.m_advance_money_nav_graph)
        graph.setStartDestination(R.id.amountAdvanceMoneyFragment)
        graphHost.navController.graph = graph

        val list = awaitScreen<FollowAdvanceMoneyFragment>().binding.recyclerThree
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        val receipt = awaitScreen<AdvanceMoneySettlementInvoiceFragment>()
        // The test waits for both the receipt and the end of progress, so the screen's request has
        // finished before the picture is awaited.
        waitFor { receipt.viewModel.getReceipt().value != null && receipt.viewModel.progressFlag.value == false }
        idleBriefly()
        // Only the end of the URL is checked, because the host part depends on the test server;
        // the file is "loan-" followed by the advance id.
        assertTrue(receipt.viewModel.getReceipt().value!!.url.endsWith("/receipts/loan-am-31.png"))
        awaitServedPicture(receipt.binding.iconImage)
        assertEquals(receipt.getString(R.string.settlementInvoiceTitle), receipt.baseBinding.toolbar.txtToolbarTitle.text.toString())
        // the toolbar's middle icon shows beside the title's words, none of them under it
        val title = receipt.baseBinding.toolbar.txtToolbarTitle
        val icon = receipt.baseBinding.toolbar.middleImg
        // Gives a view's x position in the window, the first of the two values getLocationInWindow
        // fills in.
        fun left(view: android.view.View) = IntArray(2).also(view::getLocationInWindow)[0]
        // Each title line's span is the view's left edge plus its total left padding plus the
        // layout's line left or right. For example, a title at 100 with padding 16 and a line from
        // 0 to 180 gives 116 to 296.
        val words = (0 until title.layout.lineCount).map {
            left(title) + title.totalPaddingLeft + title.layout.getLineLeft(it)..left(title) + title.totalPaddingLeft + title.layout.getLineRight(it)
        }
        val drawn = left(icon) + icon.paddingLeft..left(icon) + icon.width - icon.paddingRight
        // A line passes if it starts at or after the icon's right edge or ends at or before its
        // left edge. isShown makes a hidden icon fail rather than pass with no overlap.
        assertTrue("words at $words, icon at $drawn", icon.isShown && words.all { it.start >= drawn.last || it.endInclusive <= drawn.first })
    }
}
