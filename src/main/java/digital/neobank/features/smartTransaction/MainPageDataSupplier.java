/*
 * Zero-argument callback that hands a header binding to one of two static header actions on the
 * main-page fragment and returns that action's result. The action is picked by an index set at
 * construction.
 */
package digital.neobank.features.smartTransaction;

import app.ui.binding.HeaderBinding;
import callbacks.NoArgCallback;

public final class MainPageDataSupplier implements NoArgCallback {
    public final int caseIndex;
    public final HeaderBinding host;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        // caseIndex selects which header action runs
        switch (i) {
            case 0:
                return SmartTransactionsMainPageFragment.onHeaderPrimaryAction(host);
            // Every index except 0, negatives included, runs the secondary action.
            default:
                return SmartTransactionsMainPageFragment.onHeaderSecondaryAction(host);
        }
    }

    public MainPageDataSupplier(HeaderBinding host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }
}
