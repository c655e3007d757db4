/*
 * Wraps three BrokerReportsFragment actions as no-argument callbacks. Index 0 picks the from date,
 * index 1 picks the to date, and any other index applies the filter, each receiving the fragment
 * and binding captured at construction.
 */
package digital.neobank.features.broker;

import app.ui.binding.ScreenMainBinding;

public final class BrokerReportsInvoker implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final BrokerReportsFragment fragment;
    public final ScreenMainBinding state;

    public BrokerReportsInvoker(int i, BrokerReportsFragment brokerReportsFragment, ScreenMainBinding screenMainBinding) {
        this.caseIndex = i;
        this.fragment = brokerReportsFragment;
        this.state = screenMainBinding;
    }

    /**
     * Shortcut that fixes caseIndex to 2, which falls to the default branch, so it always builds
     * an apply-filter callback.
     */
    public BrokerReportsInvoker(BrokerReportsFragment brokerReportsFragment, ScreenMainBinding screenMainBinding) {
        this.caseIndex = 2;
        this.state = screenMainBinding;
        this.fragment = brokerReportsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                BrokerReportsFragment fromDateFragment = this.fragment;
                ScreenMainBinding fromDateBinding = this.state;
                return BrokerReportsFragment.pickFromDateAction(fromDateFragment, fromDateBinding);
            case 1:
                BrokerReportsFragment toDateFragment = this.fragment;
                ScreenMainBinding toDateBinding = this.state;
                return BrokerReportsFragment.pickToDateAction(toDateFragment, toDateBinding);
            // Reached by index 2 and by any index other than 0 and 1.
            default:
                ScreenMainBinding filterBinding = this.state;
                return BrokerReportsFragment.onApplyFilterClick(this.fragment, filterBinding);
        }
    }
}
