/*
 * Adapts single-argument callbacks for the transaction report wage screen. The constructor's index
 * selects which static method on AccountTransactionReportWageFragment receives the stored fragment
 * and the incoming value.
 */
package digital.neobank.features.accountTransactionReportExport.wage;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.accountTransactionReportExport.CalculateTransactionReportWagesResponse;
import digital.neobank.features.accountTransactionReportExport.TransactionReportDetailsResponse;

public final class WageFragmentConsumer implements ValueCallback {
    public final int index;
    public final AccountTransactionReportWageFragment fragment;

    public WageFragmentConsumer(AccountTransactionReportWageFragment accountTransactionReportWageFragment, int i) {
        this.index = i;
        this.fragment = accountTransactionReportWageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value type depends on the index: 0 a Failure, 1 a GeneralServerError, 2 and 3 both a
        // TransactionReportDetailsResponse, and any other index a
        // CalculateTransactionReportWagesResponse. A mismatch throws ClassCastException before the
        // handler runs.
        switch (this.index) {
            case 0:
                return AccountTransactionReportWageFragment.onFailure$lambda$2(this.fragment, (Failure) obj);
            case 1:
                return AccountTransactionReportWageFragment.onServerError$lambda$3(this.fragment, (GeneralServerError) obj);
            case 2:
                return AccountTransactionReportWageFragment.onDetailsSuccess$lambda$4(this.fragment, (TransactionReportDetailsResponse) obj);
            case 3:
                return AccountTransactionReportWageFragment.onDetailsFailure$lambda$5(this.fragment, (TransactionReportDetailsResponse) obj);
            default:
                return AccountTransactionReportWageFragment.onWagesCalculated$lambda$0(this.fragment, (CalculateTransactionReportWagesResponse) obj);
        }
    }
}
