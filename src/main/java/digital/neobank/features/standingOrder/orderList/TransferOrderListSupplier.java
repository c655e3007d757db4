/*
 * Adapts the order list fragment to a no-argument callback. It calls one of three static handlers
 * on the fragment, chosen by the index given at construction, and returns that handler's result.
 */
package digital.neobank.features.standingOrder.orderList;

import CallbackTypes.NoArgCallback;

// Calls the fragment handler selected by index.
public final class TransferOrderListSupplier
implements NoArgCallback {
    public final StandingOrderTransferOrderListFragment fragment;
    public final int index;

    public TransferOrderListSupplier(StandingOrderTransferOrderListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 are matched below. Every other value runs the calendar handler.
        switch (this.index) {
            case 0: {
                return StandingOrderTransferOrderListFragment.exitToHomeStatic(this.fragment);
            }
            case 1: {
                return StandingOrderTransferOrderListFragment.dismissShowcaseStatic(this.fragment);
            }
        }
        return StandingOrderTransferOrderListFragment.openCalendarStatic(this.fragment);
    }
}
