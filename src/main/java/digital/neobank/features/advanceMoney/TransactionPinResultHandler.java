/*
 * Wraps the transaction PIN fragment in a one-argument function that sends the argument to one of
 * three static fragment handlers. The int given at construction picks the handler, and invoke
 * returns that handler's result.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import kotlin.jvm.functions.Function1;

public final class TransactionPinResultHandler implements Function1 {
    public final int variant;
    public final AdvanceMoneyTransactionPinFragment fragment;

    public TransactionPinResultHandler(AdvanceMoneyTransactionPinFragment advanceMoneyTransactionPinFragment, int i) {
        this.variant = i;
        this.fragment = advanceMoneyTransactionPinFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 expects a GeneralServerError and 1 a Failure; any other variant casts the argument to
        // Boolean, so a value of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return AdvanceMoneyTransactionPinFragment.handleSettleErrorBridge(this.fragment, (GeneralServerError) obj);
            case 1:
                return AdvanceMoneyTransactionPinFragment.showFailureBridge(this.fragment, (Failure) obj);
            default:
                return AdvanceMoneyTransactionPinFragment.onBiometricStateBridge(this.fragment, (Boolean) obj);
        }
    }
}
