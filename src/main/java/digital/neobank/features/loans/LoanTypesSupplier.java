/*
 * Binds a LoanCallbacks.LoanTypesProvider and one LoanTypes value into a no-argument callback that
 * later calls a static provider handler with that fixed pair.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

import digital.neobank.features.advanceMoney.LoanTypes;

public final class LoanTypesSupplier implements NoArgCallback {
    public final LoanCallbacks.LoanTypesProvider holder;
    /**
     * Captured at construction, so invoke always passes this same instance.
     */
    public final LoanTypes loanTypes;
    public final int kind;

    public LoanTypesSupplier(LoanCallbacks.LoanTypesProvider self, LoanTypes loanTypes, int kind) {
        this.kind = kind;
        this.holder = self;
        this.loanTypes = loanTypes;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls onLoanTypesClicked, and any other value calls onLoanTypesInfoClicked.
        switch (kind) {
            case 0:
                return LoanCallbacks.LoanTypesProvider.onLoanTypesClicked(holder, loanTypes);
            default:
                return LoanCallbacks.LoanTypesProvider.onLoanTypesInfoClicked(holder, loanTypes);
        }
    }
}
