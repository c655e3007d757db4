package digital.neobank.features.broker.termDeposit

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.create.TermDepositDetailsFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TermDepositActivity's start: the customer's deposits with their total; an active deposit's row opens its details. */
@RunWith(RobolectricTestRunner::class)
class TermDepositListTest : BankServerTest() {

    @Test
    fun listsTheDepositsAndOpensAnActiveOnesDetails() {
        server.addSession("deposit-list", "0499370833", "Sara", "Karimi")
        server.addTermDeposit("deposit-list", 52L, 120000000L, 12, 3500000L)
        server.addTermDeposit("deposit-list", 53L, 30000000L, 3, 0L)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-list")
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.binding.itemList.adapter!!.itemCount == 2 }
        assertEquals("150,000,000", list.binding.valueText.text.toString())

        list.binding.itemList.measure(0, 0)
        list.binding.itemList.layout(0, 0, 1080, 1920)
        list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = awaitScreen<TermDepositDetailsFragment>()
        waitFor { details.binding.text1.text.toString() == "120,000,000" }
        assertEquals("120,000,000", details.binding.text1.text.toString())
    }
}
