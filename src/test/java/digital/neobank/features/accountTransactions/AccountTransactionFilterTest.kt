/*
 * Opens the transaction graph with seeded transactions and drives the filter screen reached from
 * the list's filter icon. pickDate opens a field's date dialog, sets its three number pickers and
 * confirms it. It relies on pickers to find the NumberPicker views in tree order. The tests cover
 * a two-day date range, a from-date given alone, and a debit-only filter with its chip. Each is
 * checked on the list that comes back and on the view models' criteria.
 */
package digital.neobank.features.accountTransactions

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The transactions list's filter icon opens the filter screen (AccountTransactionFilterFragment); a
 * debit-only filter, applied, brings the list back with the debits alone and the debit chip.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTransactionFilterTest : BankServerTest() {

    /**
     * Collects NumberPicker views depth first, in child order; a view that is neither a picker nor
     * a group yields an empty list.
     */
    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    private fun pickDate(field: View, y: Int, m: Int, d: Int) {
        val before = ShadowDialog.getLatestDialog()
        tap(field)
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The first three pickers are taken as year, month and day in that order. Fewer than three
        // would throw here, and any more are ignored.
        val (year, month, day) = pickers(picker.window!!.decorView)
        // Values are set on the pickers directly, without scrolling them.
        year.value = y; month.value = m; day.value = d
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        idleBriefly(400)
    }

    @Test
    fun aTwoDayRangeListsThatRangesTransactions() {
        server.addSession("acc-range", "0499370874", "Sara", "Karimi")
        server.addAccount("acc-range", 74L, "1002003074", 1_000_000.0, null)
        // Transactions fall on the 1st, 3rd and 4th of 1403/05, so a range from the 3rd to the 4th
        // keeps two of them.
        server.addAccountTransaction("acc-range", "1002003074", 250_000, "CREDIT", "PAYA", "1403-05-01", "salary")
        server.addAccountTransaction("acc-range", "1002003074", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")
        server.addAccountTransaction("acc-range", "1002003074", 15_000, "DEBIT", "CARD", "1403-05-04", "bakery")

        openGraph(R.navigation.account_transaction_graph, "acc-range")
        val list = awaitScreen<AccountTransactionsFragment>()
        waitFor { list.binding.rcAccountTransactions.adapter?.itemCount == 3 && list.viewModel.loading.value != true }
        idleBriefly()
        list.baseBinding.toolbar.leftImg.performClick() // the filter icon
        idleBriefly()

        val filter = awaitScreen<AccountTransactionFilterFragment>()
        waitFor { filter.viewModel.loading.value != true }
        // firstNameInput takes the from-date and lastNameInput the to-date.
        pickDate(filter.binding.firstNameInput, 1403, 5, 3)
        pickDate(filter.binding.lastNameInput, 1403, 5, 4)
        assertEquals("1403/05/03", filter.binding.firstNameInput.text.toString())
        filter.binding.saveButton.performClick()
        idleBriefly()

        val filtered = awaitScreen<AccountTransactionsFragment>()
        waitFor { filtered.binding.rcAccountTransactions.adapter?.itemCount == 2 }
        // The field shows 1403/05/03 with slashes, while the applied criteria keep 1403-05-03 with
        // dashes.
        assertEquals("1403-05-03", filtered.viewModel.reportCriteriaLiveData.value?.persianFromDate)
    }

    @Test
    fun aFromDateAloneAsksForTheToDateAndAppliesNothing() {
        server.addSession("acc-from", "0499370875", "Sara", "Karimi")
        server.addAccount("acc-from", 75L, "1002003075", 1_000_000.0, null)
        server.addAccountTransaction("acc-from", "1002003075", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")

        openGraph(R.navigation.account_transaction_graph, "acc-from")
        val list = awaitScreen<AccountTransactionsFragment>()
        waitFor { list.binding.rcAccountTransactions.adapter?.itemCount == 1 && list.viewModel.loading.value != true }
        idleBriefly()
        tap(list.baseBinding.toolbar.leftImg) // the filter icon

        val filter = awaitScreen<AccountTransactionFilterFragment>()
        waitFor { filter.viewModel.loading.value != true }
        pickDate(filter.binding.firstNameInput, 1403, 5, 3)
        tap(filter.binding.saveButton)
        // Given time for any navigation, so the checks below see the screen that stays.
        idleBriefly(600)

        // the screen stays for the to-date, and no criteria are applied
        assertSame(filter, currentScreen())
        assertFalse(filter.viewModel.filterApplied)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn: the picker's Cancel is as high as its text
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
        tap(filter.binding.phoneInput) // the transfer type's picker closes by its Cancel, no type taken
        tapInDialog("Cancel")
        // The latest dialog, the type picker, is no longer showing after Cancel.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        filter.binding.notifyCheckBox.performClick() // debit
        idleBriefly(400)
        filter.binding.saveButton.performClick()
        idleBriefly()

        val filtered = awaitScreen<AccountTransactionsFragment>()
        // Waits on both the two debit rows and the single chip before asserting.
        waitFor { filtered.binding.rcAccountTransactions.adapter?.itemCount == 2 && filtered.binding.chipGroup.childCount == 1 }
        assertEquals(2, filtered.binding.rcAccountTransactions.adapter?.itemCount)
        assertEquals(Indicator.DEBIT, filtered.viewModel.reportCriteriaLiveData.value?.indicatorFilter)
        // The chip's text is the indicator's value, read from the first child of the chip group.
        assertEquals(Indicator.DEBIT.value, (filtered.binding.chipGroup.getChildAt(0) as com.google.android.material.chip.Chip).text.toString())
        assertEquals(View.VISIBLE, filtered.binding.chipGroup.visibility)
    }
}
