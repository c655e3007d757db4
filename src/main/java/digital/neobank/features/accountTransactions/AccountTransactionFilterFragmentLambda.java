/*
 * Wraps a filter fragment in a no-argument callback whose index picks which fragment bridge runs
 * on invoke. Index 0 resets the filters, 1 and 2 are the two type taps, and 3 is the date change.
 */
package digital.neobank.features.accountTransactions;

import callbacks.NoArgCallback;

public final /* synthetic */ class AccountTransactionFilterFragmentLambda implements NoArgCallback {
    /**
     * Fixed at construction, it alone decides the branch taken.
     */
    public final /* synthetic */ int index;

    public final /* synthetic */ AccountTransactionFilterFragment fragment;

    public AccountTransactionFilterFragmentLambda(AccountTransactionFilterFragment fragment, int index2) {
        this.index = index2;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return AccountTransactionFilterFragment.bridgeResetFilters(this.fragment);
            }
            case 1: {
                return AccountTransactionFilterFragment.bridgeTypeSelectTap(this.fragment);
            }
            case 2: {
                return AccountTransactionFilterFragment.bridgeTypeSelectorTap(this.fragment);
            }
            case 3: {
                return AccountTransactionFilterFragment.bridgeDateFilterChanged(this.fragment);
            }
            // Any other index, such as 4 or -1, runs the report filter change bridge.
            default: {
                return AccountTransactionFilterFragment.bridgeReportFilterChanged(this.fragment);
            }
        }
    }
}
