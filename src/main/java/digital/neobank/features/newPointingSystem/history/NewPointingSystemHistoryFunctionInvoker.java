/*
 * Routes a one-argument callback to one of five static NewPointingSystemHistoryFragment handlers,
 * chosen by the selector given at construction. It passes the argument on and returns the
 * handler's result.
 */
package digital.neobank.features.newPointingSystem.history;

import R3.j_2;
import R3.z_2;

import CallbackTypes.ValueCallback;

import androidx.paging.l_2;

import digital.neobank.features.newPointingSystem.FilterItems;
import digital.neobank.features.newPointingSystem.HistoryItem;

public final /* synthetic */ class NewPointingSystemHistoryFunctionInvoker
implements ValueCallback {
    // Chooses which fragment callback this instance runs
    public final /* synthetic */ int selector;
    public final /* synthetic */ NewPointingSystemHistoryFragment fragment;

    public /* synthetic */ NewPointingSystemHistoryFunctionInvoker(NewPointingSystemHistoryFragment newPointingSystemHistoryFragment, int n) {
        this.selector = n;
        this.fragment = newPointingSystemHistoryFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Each branch casts the argument to the type its handler takes, so the value's type must
        // match the selector or a ClassCastException is thrown. For example, selector 3 expects a
        // HistoryItem for onHistoryItemClicked and selector 1 expects a FilterItems; a null
        // argument passes any of the casts.
        switch (this.selector) {
            default: {
                return NewPointingSystemHistoryFragment.onLoadStateUpdated(this.fragment, (l_2)object);
            }
            case 3: {
                return NewPointingSystemHistoryFragment.onHistoryItemClicked(this.fragment, (HistoryItem)object);
            }
            case 2: {
                return NewPointingSystemHistoryFragment.onPagingDataUpdated(this.fragment, (j_2)object);
            }
            case 1: {
                return NewPointingSystemHistoryFragment.onFilterItemsChanged(this.fragment, (FilterItems)object);
            }
            case 0: 
        }
        // Reached only for selector 0, through the empty case; any value outside 0 to 3 goes to
        // onLoadStateUpdated instead.
        return NewPointingSystemHistoryFragment.onRefreshRequested(this.fragment, (z_2)object);
    }
}
