/*
 * Dispatches one-argument callbacks for IntraBanksTransactionSummeryFragment by kind. Kind 0
 * handles a Failure, kind 1 applies a list of reasons, and every other kind handles a
 * GeneralServerError.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import java.util.List;

public final class IntraBanksSummeryHandler implements ValueCallback {
    public final IntraBanksTransactionSummeryFragment fragment;
    public final int kind;

    public IntraBanksSummeryHandler(IntraBanksTransactionSummeryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The List for kind 1 is passed as a raw type, so its element type is not checked here.
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionSummeryFragment.handleFailureCallback(this.fragment, (Failure) p0);
            case 1:
                return IntraBanksTransactionSummeryFragment.applyReasons(this.fragment, (List) p0);
            default:
                return IntraBanksTransactionSummeryFragment.handleServerError(this.fragment, (GeneralServerError) p0);
        }
    }
}
