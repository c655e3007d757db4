package digital.neobank.features.standingOrder

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The standing orders' terms page (where StandingOrderActivity starts while the bank asks for the terms):
 * it shows the bank's terms and notes, and once the customer agrees it goes on to the orders.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderTermsTest : BankServerTest() {

    @Test
    fun theTermsAreShownAndAgreeingOpensTheOrders() {
        server.addSession("so-terms", "0499370812", "Sara", "Karimi")
        server.setStandingOrderTerms(listOf("Orders run on their dates", "A failed transfer is retried"), listOf("Fees apply"))
        openGraph(R.navigation.standing_order_nav_graph, "so-terms")
        awaitScreen<StandingOrderTransferOrderListFragment>()
        graphHost.navController.navigate(R.id.messagePageFragmentNotAcceptedTerms)

        val terms = awaitScreen<StandingOrderTermsAndRulesFragment>()
        waitFor { terms.binding.rcDescriptions.adapter?.itemCount == 2 }
        assertEquals(1, terms.binding.rcNotes.adapter!!.itemCount)
        assertFalse(terms.binding.btnConfirm.isEnabled)
        terms.binding.cbTermAndRules.isChecked = true
        terms.binding.btnConfirm.performClick()
        awaitScreen<StandingOrderTransferOrderListFragment>()
        assertEquals(R.id.standingOrderListFragment, graphHost.navController.currentDestination!!.id)
    }
}
