/*
 * Adapts single-argument callbacks for the report reissue screen. One class stands in for three
 * different handlers, and the index given at construction chooses which static method on
 * AccountTransactionRequestToReissueTheReportFragment runs. That method receives the stored
 * fragment together with the incoming value.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ReissueReportFragmentConsumer implements ValueCallback {
    public final int index;
    public final AccountTransactionRequestToReissueTheReportFragment fragment;

    public ReissueReportFragmentConsumer(AccountTransactionRequestToReissueTheReportFragment accountTransactionRequestToReissueTheReportFragment, int i) {
        this.index = i;
        this.fragment = accountTransactionRequestToReissueTheReportFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a Failure, 1 a String, and any other index a GeneralServerError; passing
        // the wrong value type for the index fails with ClassCastException.
        switch (this.index) {
            case 0:
                return AccountTransactionRequestToReissueTheReportFragment.handleFailure(this.fragment, (Failure) obj);
            case 1:
                return AccountTransactionRequestToReissueTheReportFragment.onAddressSelected$lambda$0(this.fragment, (String) obj);
            default:
                return AccountTransactionRequestToReissueTheReportFragment.onServerError$lambda$7(this.fragment, (GeneralServerError) obj);
        }
    }
}
