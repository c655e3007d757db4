/*
 * Wraps a ChequeHomeFragment as a no-argument callback that returns the result of one of three
 * static fragment methods, chosen by the constructor's selector.
 */
package digital.neobank.features.collatral.cheque;

import CallbackTypes.NoArgCallback;

public final class ChequeHomeSupplier
implements NoArgCallback {
    public final int switching_field;
    public final ChequeHomeFragment fragment;

    public ChequeHomeSupplier(ChequeHomeFragment chequeHomeFragment, int n) {
        this.switching_field = n;
        this.fragment = chequeHomeFragment;
    }

    @Override
    public final Object invoke() {
        // 0 exits the switch and returns b5, 1 returns f5, and any other value returns e5.
        switch (this.switching_field) {
            default: {
                return ChequeHomeFragment.e5(this.fragment);
            }
            case 1: {
                return ChequeHomeFragment.f5(this.fragment);
            }
            case 0: 
        }
        return ChequeHomeFragment.b5(this.fragment);
    }
}
