/*
 * Forwards view clicks to the from-date or to-date handler of
 * TransactionReportExportRequestFragment, chosen by the type given at construction, passing along
 * the fragment and the clicked view.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.view.View;

public final class TransactionReportExportClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Only type 0 reaches the from-date handler; any other value, 1 included, goes to the
        // to-date handler.
        switch(type)
        {
        case 0:
            TransactionReportExportRequestFragment.onFromDateClick(fragment, view);
            return;

        default:
            TransactionReportExportRequestFragment.onToDateClick(fragment, view);
            return;
        }
    }

    public final TransactionReportExportRequestFragment fragment;
    public final int type;

    public TransactionReportExportClickListener(TransactionReportExportRequestFragment transactionreportexportrequestfragment, int i)
    {
        type = i;
        fragment = transactionreportexportrequestfragment;
    }
}
