/*
 * Sends a single result value to one of four static forwarding methods of
 * TransactionPrintRequestReportFragment, chosen by the index fixed at construction. The value is
 * cast to the type that handler expects: a server error, a failure, report details or a boolean
 * leave confirmation.
 */
package digital.neobank.features.accountTransactionReportExport;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class PrintRequestResultCallback implements ValueCallback {
    public final int index;

    public final TransactionPrintRequestReportFragment fragment;

    public PrintRequestResultCallback(TransactionPrintRequestReportFragment transactionPrintRequestReportFragment, int index) {
        this.index = index;
        this.fragment = transactionPrintRequestReportFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast comes from the index and not from the value, so a value of the wrong type for
        // the index throws ClassCastException. Every index from 3 up is treated as the Boolean
        // confirmation.
        switch (this.index) {
            case 0:
                return TransactionPrintRequestReportFragment.forwardReportError(this.fragment, (GeneralServerError) value);
            case 1:
                return TransactionPrintRequestReportFragment.forwardFailure(this.fragment, (Failure) value);
            case 2:
                return TransactionPrintRequestReportFragment.forwardReportDetails(this.fragment, (TransactionReportDetailsResponse) value);
            default:
                return TransactionPrintRequestReportFragment.forwardLeaveConfirmation(this.fragment, (Boolean) value);
        }
    }
}
