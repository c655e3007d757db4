/*
 * Defers one of three no-argument actions on the transaction PIN screen. Selector 0 runs the PIN
 * submit handler, 1 the navigation handler, and every other value the biometric check handler. The
 * stored screen is passed to each handler, and its result is returned unchanged.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function0;

public final class NewEPNTransactionPinActionCallback implements Function0 {
    public final int callType;
    public final NewEPNTransactionPinFragment fragment;

    public NewEPNTransactionPinActionCallback(NewEPNTransactionPinFragment newEPNTransactionPinFragment, int i) {
        this.callType = i;
        this.fragment = newEPNTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        switch (callType) {
            case 0:
                return NewEPNTransactionPinFragment.submitPinCallback(this.fragment);
            case 1:
                return NewEPNTransactionPinFragment.onTransactionPinNavigateCallback(this.fragment);
            default:
                return NewEPNTransactionPinFragment.onBiometricCheckCallback(this.fragment);
        }
    }
}
