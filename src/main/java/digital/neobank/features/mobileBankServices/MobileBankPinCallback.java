/*
 * Routes a single value to one of five static MobileBankTransactionPinFragment handlers, with one
 * instance per event kind. invoke casts the value to the type the handler takes and returns the
 * handler's result.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class MobileBankPinCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final MobileBankTransactionPinFragment fragment;

    public MobileBankPinCallback(MobileBankTransactionPinFragment mobileBankTransactionPinFragment, int kind) {
        this.kind = kind;
        this.fragment = mobileBankTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kinds 0 and 2 both take a Boolean, so swapping them runs without a cast error. kind 1
        // takes a TransactionConfrimResultDto, 3 a Failure, and any other value a
        // GeneralServerError.
        switch (this.kind) {
            case 0:
                return MobileBankTransactionPinFragment.invokeLoadingChanged(this.fragment, (Boolean) obj);
            case 1:
                return MobileBankTransactionPinFragment.invokeTransactionConfirmed(this.fragment, (TransactionConfrimResultDto) obj);
            case 2:
                return MobileBankTransactionPinFragment.invokeKeyStoreStateChanged(this.fragment, (Boolean) obj);
            case 3:
                return MobileBankTransactionPinFragment.invokeFailure(this.fragment, (Failure) obj);
            default:
                return MobileBankTransactionPinFragment.invokeServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
