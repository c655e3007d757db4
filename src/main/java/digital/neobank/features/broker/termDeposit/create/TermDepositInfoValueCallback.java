/*
 * Routes a single value to one of three TermDepositInfoFragment handlers, picked by the selector
 * given at construction. The value is first cast to that handler's parameter type.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

public final class TermDepositInfoValueCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final TermDepositInfoFragment fragment;

    public TermDepositInfoValueCallback(TermDepositInfoFragment termDepositInfoFragment, int i) {
        this.selector = i;
        this.fragment = termDepositInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return TermDepositInfoFragment.onSignatureStatusLoaded(this.fragment, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 1:
                // The list is passed as a raw List, so its element type is not checked at this
                // point.
                return TermDepositInfoFragment.onTermDepositTypesLoaded(this.fragment, (List) obj);
            default:
                // Selectors other than 0 and 1 cast the value to Boolean for onSignatureRequested.
                return TermDepositInfoFragment.onSignatureRequested(this.fragment, (Boolean) obj);
        }
    }
}
