package digital.neobank.features.accountTransactions

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The transactions list's filter icon opens the filter screen (AccountTransactionFilterFragment); a
 * debit-only filter, applied, brings the list back with the debits alone and the debit chip.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTransactionFilterTest : BankServerTest() {

    @Test
    fun aDebitFilterListsTheDebitsWithItsChip() {
        server.addSession("acc-filter", "0499370873", "Sara", "Karimi")
        server.addAccount("acc-filter", 73L, "1002003073", 1_000_000.0, null)
        server.addAccountTransaction("acc-filter", "1002003073", 250_000, "CREDIT", "PAYA", "1403-05-01", "salary")
        server.addAccountTransaction("acc-filter", "1002003073", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")
        server.addAccountTransaction("acc-filter", "1002003073", 15_000, "DEBIT", "CARD", "1403-05-04", "bakery")

        openGraph(R.navigation.account_transaction_graph, "acc-filter")
        val list = awaitScreen<AccountTransactionsFragment>()
        waitFor { list.binding.rcAccountTransactions.adapter?.itemCount == 3 && list.viewModel.loading.value != true }
        idleBriefly()
        list.baseBinding.toolbar.leftImg.performClick() // the filter icon
        idleBriefly()

        val filter = awaitScreen<AccountTransactionFilterFragment>()
        waitFor { filter.viewModel.loading.value != true }
        idleBriefly()
        assertFalse(filter.binding.saveButton.isEnabled) // no filter set yet
        filter.binding.notifyCheckBox.performClick() // debit
        idleBriefly(400)
        filter.binding.saveButton.performClick()
        idleBriefly()

        val filtered = awaitScreen<AccountTransactionsFragment>()
        waitFor { filtered.binding.rcAccountTransactions.adapter?.itemCount == 2 && filtered.binding.chipGroup.childCount == 1 }
        assertEquals(2, filtered.binding.rcAccountTransactions.adapter?.itemCount)
        assertEquals(Indicator.DEBIT, filtered.viewModel.reportCriteriaLiveData.value?.indicatorFilter)
        assertEquals(Indicator.DEBIT.value, (filtered.binding.chipGroup.getChildAt(0) as com.google.android.material.chip.Chip).text.toString())
        assertEquals(View.VISIBLE, filtered.binding.chipGroup.visibility)
    }
}
