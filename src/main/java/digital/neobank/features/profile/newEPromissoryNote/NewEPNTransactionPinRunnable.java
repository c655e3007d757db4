/*
 * Lets the transaction PIN screen hand one of two biometric actions to code that takes a Runnable.
 * Selector 0 calls the show handler and every other value calls the retry handler; nothing is
 * returned.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class NewEPNTransactionPinRunnable implements Runnable {
    public final int callType;
    public final NewEPNTransactionPinFragment fragment;

    public NewEPNTransactionPinRunnable(NewEPNTransactionPinFragment newEPNTransactionPinFragment, int i) {
        this.callType = i;
        this.fragment = newEPNTransactionPinFragment;
    }

    @Override
    public final void run() {
        switch (callType) {
            case 0:
                NewEPNTransactionPinFragment.biometricShowCallback(this.fragment);
                return;
            default:
                NewEPNTransactionPinFragment.retryBiometricCallback(this.fragment);
                return;
        }
    }
}
