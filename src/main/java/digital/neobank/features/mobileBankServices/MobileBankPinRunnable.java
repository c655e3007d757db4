/*
 * Wraps one of two static MobileBankTransactionPinFragment actions as a Runnable so it can go
 * wherever a Runnable is accepted; run returns nothing.
 */
package digital.neobank.features.mobileBankServices;

public final class MobileBankPinRunnable implements Runnable {
    // Selects which fragment action this instance runs.
    public final int kind;
    public final MobileBankTransactionPinFragment fragment;

    public MobileBankPinRunnable(MobileBankTransactionPinFragment mobileBankTransactionPinFragment, int kind) {
        this.kind = kind;
        this.fragment = mobileBankTransactionPinFragment;
    }

    @Override
    public final void run() {
        // kind 0 runs the biometric-request action, and any other value runs the delayed biometric
        // prompt.
        switch (this.kind) {
            case 0:
                MobileBankTransactionPinFragment.invokeBiometricRequestClicked(this.fragment);
                return;
            default:
                MobileBankTransactionPinFragment.invokeDelayedBiometricPrompt(this.fragment);
                return;
        }
    }
}
