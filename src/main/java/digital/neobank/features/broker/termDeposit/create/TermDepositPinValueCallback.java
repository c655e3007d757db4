/*
 * Routes a single value into one of seven TermDepositTransactionPinFragment static handlers,
 * chosen by the selector fixed at construction. Each branch casts the incoming Object to its
 * handler's parameter type. An instance must therefore receive only values of the type its
 * selector expects, or the cast throws ClassCastException.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.broker.termDeposit.TermDepositAccountResponse;
import digital.neobank.features.broker.termDeposit.TermDepositContractDto;

public final class TermDepositPinValueCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final TermDepositTransactionPinFragment fragment;

    public TermDepositPinValueCallback(TermDepositTransactionPinFragment termDepositTransactionPinFragment, int i) {
        this.selector = i;
        this.fragment = termDepositTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 5 cover the contract, server error, failure, loading, biometric check and
        // account response, in that order. Every other selector falls to
        // onBiometricStateChangedCallback.
        switch (this.selector) {
            case 0:
                return TermDepositTransactionPinFragment.onContractDto(this.fragment, (TermDepositContractDto) obj);
            case 1:
                return TermDepositTransactionPinFragment.onServerErrorCallback(this.fragment, (GeneralServerError) obj);
            case 2:
                return TermDepositTransactionPinFragment.onFailureCallback(this.fragment, (Failure) obj);
            case 3:
                // Selectors 3, 4 and the default all take a Boolean, so mixing them up still casts
                // without error but calls the wrong handler.
                return TermDepositTransactionPinFragment.onLoadingChangedCallback(this.fragment, (Boolean) obj);
            case 4:
                return TermDepositTransactionPinFragment.onBiometricCheckedCallback(this.fragment, (Boolean) obj);
            case 5:
                return TermDepositTransactionPinFragment.onAccountResponseCallback(this.fragment, (TermDepositAccountResponse) obj);
            default:
                return TermDepositTransactionPinFragment.onBiometricStateChangedCallback(this.fragment, (Boolean) obj);
        }
    }
}
