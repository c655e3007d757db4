/*
 * Gives InternalTransactionFormFragment three argument-free callbacks through one NoArgCallback
 * class, each forwarding to a static fragment method and returning its result.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.NoArgCallback;

public final class InternalTransactionSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final InternalTransactionFormFragment fragment;

    public InternalTransactionSupplier(InternalTransactionFormFragment internalTransactionFormFragment, int kind) {
        this.kind = kind;
        this.fragment = internalTransactionFormFragment;
    }

    @Override
    public final Object invoke() {
        // kind 0 reaches forwardResetFromBack and 1 reaches forwardResetClick; any other value,
        // negatives included, reaches forwardSubmitClick.
        switch (this.kind) {
            case 0:
                return InternalTransactionFormFragment.forwardResetFromBack(this.fragment);
            case 1:
                return InternalTransactionFormFragment.forwardResetClick(this.fragment);
            default:
                return InternalTransactionFormFragment.forwardSubmitClick(this.fragment);
        }
    }
}
