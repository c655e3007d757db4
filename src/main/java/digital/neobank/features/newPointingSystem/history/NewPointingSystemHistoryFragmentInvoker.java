/*
 * Routes a no-argument callback to one of four static NewPointingSystemHistoryFragment handlers,
 * picked by the selector set at construction, and returns whatever that handler returns.
 */
package digital.neobank.features.newPointingSystem.history;

import CallbackTypes.NoArgCallback;

public final /* synthetic */ class NewPointingSystemHistoryFragmentInvoker
implements NoArgCallback {
    // Chooses which fragment callback this instance runs
    public final /* synthetic */ int selector;
    public final /* synthetic */ NewPointingSystemHistoryFragment fragment;

    public /* synthetic */ NewPointingSystemHistoryFragmentInvoker(NewPointingSystemHistoryFragment newPointingSystemHistoryFragment, int n) {
        this.selector = n;
        this.fragment = newPointingSystemHistoryFragment;
    }

    @Override
    public final Object invoke() {
        // 0 falls through the empty case to onResetSearchRequested, 1 calls onFilterButtonClicked,
        // 2 calls onSearchIconClicked, and any other value calls onRetryRequested.
        switch (this.selector) {
            default: {
                return NewPointingSystemHistoryFragment.onRetryRequested(this.fragment);
            }
            case 2: {
                return NewPointingSystemHistoryFragment.onSearchIconClicked(this.fragment);
            }
            case 1: {
                return NewPointingSystemHistoryFragment.onFilterButtonClicked(this.fragment);
            }
            case 0: 
        }
        return NewPointingSystemHistoryFragment.onResetSearchRequested(this.fragment);
    }
}
