/*
 * Wraps a ChequeConfirmFragment as a no-argument callback whose invoke returns the result of one
 * of two static fragment methods, picked by the constructor's selector.
 */
package digital.neobank.features.collatral.cheque;

import CallbackTypes.NoArgCallback;

public final class ChequeConfirmSupplier
implements NoArgCallback {
    public final int switching_field;
    public final ChequeConfirmFragment fragment;

    public ChequeConfirmSupplier(ChequeConfirmFragment chequeConfirmFragment, int n) {
        this.switching_field = n;
        this.fragment = chequeConfirmFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch and returns b5; any other value returns e5.
        switch (this.switching_field) {
            default: {
                return ChequeConfirmFragment.e5(this.fragment);
            }
            case 0: 
        }
        return ChequeConfirmFragment.b5(this.fragment);
    }
}
