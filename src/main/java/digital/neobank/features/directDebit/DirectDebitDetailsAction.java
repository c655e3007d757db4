/*
 * Wraps one of four details-screen handlers as a no-argument Kotlin function. The constructor's
 * index fixes which static method of the held fragment each invoke call runs, and invoke returns
 * that method's result.
 */
package digital.neobank.features.directDebit;

import kotlin.jvm.functions.Function0;

public final class DirectDebitDetailsAction implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitDetailsFragment fragment;

    public /* synthetic */ DirectDebitDetailsAction(DirectDebitDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 are matched explicitly; every other index, including negative ones, runs
        // the transactions handler.
        switch (this.index) {
            case 0:
                return DirectDebitDetailsFragment.showRevokeConfirmation(this.fragment);
            case 1:
                return DirectDebitDetailsFragment.handleCancelState(this.fragment);
            case 2:
                return DirectDebitDetailsFragment.showCancelConfirmation(this.fragment);
            default:
                return DirectDebitDetailsFragment.openTransactions(this.fragment);
        }
    }
}
