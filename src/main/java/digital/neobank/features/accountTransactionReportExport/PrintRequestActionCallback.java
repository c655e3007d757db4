/*
 * Turns a no-argument callback into a call on one of three static forwarding methods of
 * TransactionPrintRequestReportFragment, chosen by the index fixed at construction. Each
 * forwarding method gets the captured fragment, and its return value is returned from invoke.
 */
package digital.neobank.features.accountTransactionReportExport;

import callbacks.NoArgCallback;

public final class PrintRequestActionCallback implements NoArgCallback {
    public final int index;

    public final TransactionPrintRequestReportFragment fragment;

    public PrintRequestActionCallback(TransactionPrintRequestReportFragment transactionPrintRequestReportFragment, int index) {
        this.index = index;
        this.fragment = transactionPrintRequestReportFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 handles back navigation and 1 handles the from-date dismissal. Every other
        // value, not only 2, goes to the to-date dismissal.
        switch (this.index) {
            case 0:
                return TransactionPrintRequestReportFragment.forwardBackNavigation(this.fragment);
            case 1:
                return TransactionPrintRequestReportFragment.forwardFromDateDismissed(this.fragment);
            default:
                return TransactionPrintRequestReportFragment.forwardToDateDismissed(this.fragment);
        }
    }
}
