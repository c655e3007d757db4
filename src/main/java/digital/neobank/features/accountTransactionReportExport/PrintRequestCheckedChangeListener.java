/*
 * Sends check-state changes from four compound buttons (debit, credit, English and Persian) to
 * static forwarding methods of TransactionPrintRequestReportFragment. The index chosen at
 * construction decides which toggle an instance serves, so each button needs its own instance with
 * the matching index.
 */
package digital.neobank.features.accountTransactionReportExport;

import android.widget.CompoundButton;

public final class PrintRequestCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public final TransactionPrintRequestReportFragment fragment;

    public PrintRequestCheckedChangeListener(TransactionPrintRequestReportFragment transactionPrintRequestReportFragment, int index) {
        this.index = index;
        this.fragment = transactionPrintRequestReportFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Indexes 0 to 2 map to debit, credit and English. Any other index, for example 3 or 7,
        // falls through to the Persian handler. The button and its new state are passed on
        // unchanged.
        switch (this.index) {
            case 0:
                TransactionPrintRequestReportFragment.forwardDebitChecked(this.fragment, compoundButton, isChecked);
                return;
            case 1:
                TransactionPrintRequestReportFragment.forwardCreditChecked(this.fragment, compoundButton, isChecked);
                return;
            case 2:
                TransactionPrintRequestReportFragment.forwardEnglishChecked(this.fragment, compoundButton, isChecked);
                return;
            default:
                TransactionPrintRequestReportFragment.forwardPersianChecked(this.fragment, compoundButton, isChecked);
                return;
        }
    }
}
