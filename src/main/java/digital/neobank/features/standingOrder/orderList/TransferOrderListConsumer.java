/*
 * Routes one value from the order list screen's callbacks to one of four static handlers on that
 * fragment, chosen by the fixed index. Each branch casts the value to what its handler takes: a
 * paged list, a Unit or a Boolean.
 */
package digital.neobank.features.standingOrder.orderList;

import ValueTypes.Unit;

import CallbackTypes.ValueCallback;

import androidx.paging.PagedList;

// Forwards the received value to the fragment handler selected by index.
public final class TransferOrderListConsumer
implements ValueCallback {
    public final StandingOrderTransferOrderListFragment fragment;
    public final int index;

    public TransferOrderListConsumer(StandingOrderTransferOrderListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Index 3 and any unmatched index reach the refresh handler, which expects a Unit.
        switch (this.index) {
            case 0: {
                return StandingOrderTransferOrderListFragment.onOrdersLoadedStatic(this.fragment, (PagedList) object);
            }
            case 1: {
                return StandingOrderTransferOrderListFragment.onRetryStatic(this.fragment, (Unit) object);
            }
            case 2: {
                return StandingOrderTransferOrderListFragment.onStatusChangedStatic(this.fragment, (Boolean) object);
            }
        }
        return StandingOrderTransferOrderListFragment.onDataRefreshStatic(this.fragment, (Unit) object);
    }
}
