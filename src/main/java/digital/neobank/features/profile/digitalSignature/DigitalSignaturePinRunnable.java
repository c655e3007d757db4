/*
 * Lets the enter-PIN fragment run one of two actions as a Runnable. Kind 0 calls retryPinBridge
 * and any other kind calls startBiometricPromptBridge.
 */
package digital.neobank.features.profile.digitalSignature;

public final class DigitalSignaturePinRunnable implements Runnable {
    public final int kind;
    public final DigitalSignatureEnterTransactionPinFragment fragment;

    public DigitalSignaturePinRunnable(DigitalSignatureEnterTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // run has no result, so the bridge is called only for its effect on the fragment.
        switch (kind) {
            case 0:
                DigitalSignatureEnterTransactionPinFragment.retryPinBridge(fragment);
                return;
            default:
                DigitalSignatureEnterTransactionPinFragment.startBiometricPromptBridge(fragment);
                return;
        }
    }
}
