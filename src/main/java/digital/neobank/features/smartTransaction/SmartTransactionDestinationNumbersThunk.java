/*
 * Captures a fragment and a Pair so that a no-argument callback can later report dialog confirm,
 * cancel or dismiss to that fragment.
 */
package digital.neobank.features.smartTransaction;

import CallbackTypes.NoArgCallback;

import runtime.Pair;

public final class SmartTransactionDestinationNumbersThunk implements NoArgCallback {
    /**
     * Passed unchanged to every handler, so each branch works on the same Pair given at
     * construction.
     */
    public final Pair pair;
    public final int kind;
    public final SmartTransactionDestinationNumbersFragment fragment;

    public SmartTransactionDestinationNumbersThunk(SmartTransactionDestinationNumbersFragment smartTransactionDestinationNumbersFragment, Pair pair, int i) {
        this.kind = i;
        this.fragment = smartTransactionDestinationNumbersFragment;
        this.pair = pair;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        // Kind 0 confirms and kind 1 cancels; kind 2 and any other value call onDialogDismiss.
        switch (this.kind) {
            case 0:
                return SmartTransactionDestinationNumbersFragment.onDialogConfirm(this.fragment, this.pair);
            case 1:
                return SmartTransactionDestinationNumbersFragment.onDialogCancel(this.fragment, this.pair);
            default:
                return SmartTransactionDestinationNumbersFragment.onDialogDismiss(this.fragment, this.pair);
        }
    }
}
