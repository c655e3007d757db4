/*
 * Runnable that, when run, calls one of two EnterTransactionPinFragment biometric methods by type,
 * so it can be posted to a handler or executor.
 */
package digital.neobank.features.cardToCard;

public final class PinFragmentRunnable implements Runnable {
    // Selects which fragment handler run forwards to
    public final int type;
    public final EnterTransactionPinFragment fragment;

    public PinFragmentRunnable(EnterTransactionPinFragment enterTransactionPinFragment, int type) {
        this.type = type;
        this.fragment = enterTransactionPinFragment;
    }

    @Override
    public final void run() {
        switch ( this.type )
        {
            case 0:
                EnterTransactionPinFragment.forwardBiometricReady( this.fragment );
                return;
            default:
                // Any type other than 0 starts the biometric prompt.
                EnterTransactionPinFragment.forwardStartBiometricPrompt( this.fragment );
                return;
        }
    }
}
