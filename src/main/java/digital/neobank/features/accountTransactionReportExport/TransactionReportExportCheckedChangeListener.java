/*
 * Routes checked-state changes from compound buttons to one of four static handlers on
 * TransactionReportExportRequestFragment. The handler is chosen by the integer type fixed at
 * construction, so one listener class can serve several toggles of the same fragment.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.widget.CompoundButton;

public final class TransactionReportExportCheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag1)
    {
        // Type 0, 1 and 2 pick the first three handlers. Every other value, such as 3 or -1, falls
        // to the fourth handler.
        switch(type)
        {
        case 0:
            TransactionReportExportRequestFragment.onFirstCheckChanged(fragment, compoundbutton, flag1);
            return;

        case 1:
            TransactionReportExportRequestFragment.onSecondCheckChanged(fragment, compoundbutton, flag1);
            return;

        case 2:
            TransactionReportExportRequestFragment.onThirdCheckChanged(fragment, compoundbutton, flag1);
            return;

        default:
            TransactionReportExportRequestFragment.onFourthCheckChanged(fragment, compoundbutton, flag1);
            return;
        }
    }

    public final TransactionReportExportRequestFragment fragment;
    public final int type;

    /**
     * The fragment and type are stored as given and handed unchanged to whichever handler runs.
     */
    public TransactionReportExportCheckedChangeListener(TransactionReportExportRequestFragment transactionreportexportrequestfragment, int i)
    {
        type = i;
        fragment = transactionreportexportrequestfragment;
    }
}
