/*
 * Turns one-argument results for the transaction PIN screen into calls on that screen, casting the
 * argument to the type each handler expects. Selector 0 expects a server error, 1 a sign response,
 * 2 a failure, and 3, 4 and every other value a nullable Boolean. The selector must match what the
 * caller delivers: an argument of another type throws ClassCastException when invoke runs, while
 * null passes every cast unchanged to the handler.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import kotlin.jvm.functions.Function1;

public final class NewEPNTransactionPinCallback implements Function1 {
    public final int callType;
    public final NewEPNTransactionPinFragment fragment;

    public NewEPNTransactionPinCallback(NewEPNTransactionPinFragment newEPNTransactionPinFragment, int i) {
        this.callType = i;
        this.fragment = newEPNTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (callType) {
            case 0:
                return NewEPNTransactionPinFragment.onPinErrorCallback(this.fragment, (GeneralServerError) obj);
            case 1:
                return NewEPNTransactionPinFragment.onEpnSignedCallback(this.fragment, (SignEpnResponse) obj);
            case 2:
                return NewEPNTransactionPinFragment.onSignFailureCallback(this.fragment, (Failure) obj);
            case 3:
                return NewEPNTransactionPinFragment.onPinSetResultCallback(this.fragment, (Boolean) obj);
            case 4:
                return NewEPNTransactionPinFragment.onActivationChanged(this.fragment, (Boolean) obj);
            default:
                return NewEPNTransactionPinFragment.onBiometricAvailabilityCallback(this.fragment, (Boolean) obj);
        }
    }
}
