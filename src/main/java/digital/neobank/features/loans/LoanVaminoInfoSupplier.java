/*
 * Wraps a LoanVaminoInfoFragment as a no-argument callback that runs one of three static click
 * handlers.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

public final class LoanVaminoInfoSupplier implements NoArgCallback {
    public final LoanVaminoInfoFragment fragment;
    public final int kind;

    public LoanVaminoInfoSupplier(LoanVaminoInfoFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs onVaminoInfoClicked and kind 1 runs onPointingSystemClicked. Every other
        // value, negatives included, runs onFollowLoansClicked.
        switch (kind) {
            case 0:
                return LoanVaminoInfoFragment.onVaminoInfoClicked(fragment);
            case 1:
                return LoanVaminoInfoFragment.onPointingSystemClicked(fragment);
            default:
                return LoanVaminoInfoFragment.onFollowLoansClicked(fragment);
        }
    }
}
