/*
 * Routes one value from the order details screen's callbacks to one of eight static handlers on
 * that fragment, chosen by the index fixed at construction. Each branch casts the incoming value
 * to the type its handler takes, such as a server error, an order item, a Boolean or a failure. It
 * then returns the handler's result to the caller.
 */
package digital.neobank.features.standingOrder.orderList;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.standingOrder.StandingOrderListItem;

// Forwards the received value to the fragment handler selected by index.
public final class TransferOrderDetailsConsumer
        implements ValueCallback {
    public final int index;
    public final StandingOrderTransferOrderDetailsFragment fragment;

    public TransferOrderDetailsConsumer(StandingOrderTransferOrderDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Indices 0 to 6 map to the cases below. Any other index falls through to the failure
        // handler, so the value must then be a Failure, or the cast throws a ClassCastException.
        switch (this.index) {
            case 0: {
                return StandingOrderTransferOrderDetailsFragment.forwardShowServerErrorDialog(this.fragment, (GeneralServerError) object);
            }
            case 1: {
                return StandingOrderTransferOrderDetailsFragment.forwardUpdateOrderDetails((StandingOrderListItem) object, this.fragment);
            }
            case 2: {
                return StandingOrderTransferOrderDetailsFragment.forwardRefreshAfterToggle(this.fragment, (Boolean) object);
            }
            case 3: {
                return StandingOrderTransferOrderDetailsFragment.forwardSyncSwitch(this.fragment, (Failure) object);
            }
            case 4: {
                return StandingOrderTransferOrderDetailsFragment.forwardShowItemMessage((StandingOrderListItem) object, this.fragment);
            }
            case 5: {
                return StandingOrderTransferOrderDetailsFragment.forwardShowSnackbarMessage((StandingOrderListItem) object, this.fragment);
            }
            case 6: {
                return StandingOrderTransferOrderDetailsFragment.forwardShowSnackbarMessageAlt((StandingOrderListItem) object, this.fragment);
            }
        }
        return StandingOrderTransferOrderDetailsFragment.forwardShowFailure(this.fragment, (Failure) object);
    }
}
