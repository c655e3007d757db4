/*
 * Wraps a ChequeDetailsFragment as a no-argument callback whose invoke returns the result of one
 * of two static fragment methods, picked by the constructor's selector.
 */
package digital.neobank.features.collatral.cheque;

import CallbackTypes.NoArgCallback;

public final class ChequeDetailsSupplier
implements NoArgCallback {
    public final int switching_field;
    public final ChequeDetailsFragment fragment;

    public ChequeDetailsSupplier(ChequeDetailsFragment chequeDetailsFragment, int n) {
        this.switching_field = n;
        this.fragment = chequeDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch and returns b5; any other value returns d5.
        switch (this.switching_field) {
            default: {
                return ChequeDetailsFragment.d5(this.fragment);
            }
            case 0: 
        }
        return ChequeDetailsFragment.b5(this.fragment);
    }
}
