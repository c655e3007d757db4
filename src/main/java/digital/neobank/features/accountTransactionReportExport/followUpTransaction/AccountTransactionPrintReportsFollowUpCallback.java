/*
 * Dispatches a one-argument callback to one of three static members of the follow-up fragment by
 * type. It casts the incoming object to the class that member expects and returns the member's
 * result.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import androidx.paging.Y_2;

import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;
import digital.neobank.features.accountTransactionReportExport.TransactionReportHistoryItemsDto;

public final class AccountTransactionPrintReportsFollowUpCallback
    implements callbacks.ValueCallback
{

    @Override
    public final Object invoke(Object obj)
    {
        // Type 0 expects a TransactionReportHistoryItemsDto and type 1 a
        // GetTransactionReportResponse; any other type casts to Y_2 and hands it to the paging
        // collector. An argument of the wrong class throws ClassCastException before any handler
        // runs.
        switch(type)
        {
        case 0:
            return AccountTransactionPrintReportsFollowUpFragment.onHistoryItemClicked(fragment, (TransactionReportHistoryItemsDto)obj);

        case 1:
            return AccountTransactionPrintReportsFollowUpFragment.onTransactionReportLoaded(fragment, (GetTransactionReportResponse)obj);

        default:
            return AccountTransactionPrintReportsFollowUpFragment.ReportsCollector.PagingDataCollector.collectPagingData(fragment, (Y_2)obj);
        }
    }

    public final AccountTransactionPrintReportsFollowUpFragment fragment;
    public final int type;

    public AccountTransactionPrintReportsFollowUpCallback(AccountTransactionPrintReportsFollowUpFragment accounttransactionprintreportsfollowupfragment, int i)
    {
        type = i;
        fragment = accounttransactionprintreportsfollowupfragment;
    }
}
