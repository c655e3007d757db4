/*
 * Zero-argument callback that runs one of five static fragment actions and returns its result to
 * the caller. The action is chosen by the index given at construction.
 */
package digital.neobank.features.smartTransaction;

import callbacks.NoArgCallback;

public final class MainPageSupplier implements NoArgCallback {
    public final int caseIndex;
    public final SmartTransactionsMainPageFragment fragment;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        // caseIndex selects which fragment action runs
        switch (i) {
            case 0:
                return SmartTransactionsMainPageFragment.onPrimaryAction(fragment);
            case 1:
                return SmartTransactionsMainPageFragment.onSecondaryAction(fragment);
            case 2:
                return SmartTransactionsMainPageFragment.onDismissAction(fragment);
            case 3:
                return SmartTransactionsMainPageFragment.onRetryAction(fragment);
            default:
                // Index 4 and above, as well as any negative index, runs the cancel action.
                return SmartTransactionsMainPageFragment.onCancelAction(fragment);
        }
    }

    public MainPageSupplier(SmartTransactionsMainPageFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
