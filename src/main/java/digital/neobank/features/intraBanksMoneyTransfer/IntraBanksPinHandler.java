/*
 * Dispatches one-argument callbacks for IntraBanksTransactionPinFragment by kind: server errors
 * (0), dialog readiness (1), PIN validity (2), transfer confirmation (3) and, for any other kind,
 * a Failure. The argument is cast to the type its kind expects, so a mismatch throws
 * ClassCastException.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class IntraBanksPinHandler implements ValueCallback {
    public final IntraBanksTransactionPinFragment fragment;
    public final int kind;

    public IntraBanksPinHandler(IntraBanksTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 1 and 2 both receive a Boolean, and kind 4 or any higher number lands in the
        // Failure branch.
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionPinFragment.onTransferErrorHandler(this.fragment, (GeneralServerError) p0);
            case 1:
                return IntraBanksTransactionPinFragment.onDialogReadyHandler(this.fragment, (Boolean) p0);
            case 2:
                return IntraBanksTransactionPinFragment.onPinValidityChangedHandler(this.fragment, (Boolean) p0);
            case 3:
                return IntraBanksTransactionPinFragment.onTransferConfirmedHandler(this.fragment, (IntraTransferConfirmResponseDto) p0);
            default:
                return IntraBanksTransactionPinFragment.onFailureHandler(this.fragment, (Failure) p0);
        }
    }
}
