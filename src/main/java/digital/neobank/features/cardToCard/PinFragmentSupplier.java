/*
 * No-argument callback that returns the result of either the biometric request method or the
 * profile redirect method of EnterTransactionPinFragment, chosen by type.
 */
package digital.neobank.features.cardToCard;

import callback.NoArgCallback;

public final class PinFragmentSupplier implements NoArgCallback {
    // Selects which fragment handler invoke forwards to
    public final int type;
    public final EnterTransactionPinFragment fragment;

    public PinFragmentSupplier(EnterTransactionPinFragment enterTransactionPinFragment, int type) {
        this.type = type;
        this.fragment = enterTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        switch ( this.type )
        {
            case 0:
                return EnterTransactionPinFragment.forwardBiometricRequested( this.fragment );
            default:
                // Any type other than 0 takes the profile redirect path.
                return EnterTransactionPinFragment.forwardProfileRedirect( this.fragment );
        }
    }
}
