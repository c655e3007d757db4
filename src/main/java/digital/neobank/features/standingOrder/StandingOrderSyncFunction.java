/*
 * Callback over StandingOrderViewModel that also carries a boolean flag fixed at construction and
 * passes it to each handler with the argument. Index 0 handles a StandingOrderListItem and index 1
 * a contact-sync response. Index 2, or any other value, handles a destination-number validation
 * response.
 */
package digital.neobank.features.standingOrder;

import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;
import digital.neobank.features.smartTransaction.ValidateSmartDestinationNumberResponse;

import CallbackTypes.ValueCallback;

public final class StandingOrderSyncFunction implements ValueCallback {

    public final int callbackIndex;
    public final StandingOrderViewModel handler;
    public final boolean flag;

    /** Creates the validation callback (index 2). */
    public StandingOrderSyncFunction(StandingOrderViewModel viewModel, boolean flag) {
        this.callbackIndex = 2;
        this.flag = flag;
        this.handler = viewModel;
    }

    public StandingOrderSyncFunction(StandingOrderViewModel viewModel, boolean flag, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.handler = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.callbackIndex) {
            case 0 -> StandingOrderItemHandler.successHandler(handler, flag, (StandingOrderListItem) arg);
            case 1 -> StandingOrderSyncHandler.onContactsSynced(handler, flag, (SyncCustomerContactsResponse) arg);
            // The argument order differs here: the flag comes before the view model, unlike in the
            // other two branches.
            default -> StandingOrderValidationHandler.onValidateSuccess(flag, handler, (ValidateSmartDestinationNumberResponse) arg);
        };
    }
}
