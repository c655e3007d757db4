package digital.neobank.features.accountTransactions

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Removing a filter chip on the account-transaction list (applyCriteriaFilter): dropping one side of
 * a credit-and-debit filter keeps the other side; dropping the only side clears the filter.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionFilterChipTest {

    @Test
    fun removingOneSideOfCreditAndDebitKeepsTheOther() {
        val viewModel = GlobalContext.get().get<AccountTransactionFilterViewModel>()
        viewModel.setReportCriteria(AccountTransactionReportRequestDto(indicatorFilter = Indicator.CREDIT_DEBIT))
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.applyCriteriaFilter(FilterAccountTransactionCriteriaType.INDICATOR_DEBIT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Indicator.CREDIT, viewModel.reportCriteriaLiveData.value?.indicatorFilter)

        viewModel.applyCriteriaFilter(FilterAccountTransactionCriteriaType.INDICATOR_CREDIT)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.reportCriteriaLiveData.value?.indicatorFilter)
    }
}
