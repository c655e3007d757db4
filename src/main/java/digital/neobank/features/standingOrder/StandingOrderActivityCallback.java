/*
 * Adapts one ValueCallback type to two StandingOrderActivity handlers: the action code chosen at
 * construction decides whether the argument is treated as a list response or as a selected list
 * item.
 */
package digital.neobank.features.standingOrder;

import functions.ValueCallback;

public final class StandingOrderActivityCallback implements ValueCallback {
    public final int action;
    public final StandingOrderActivity activity;

    public StandingOrderActivityCallback(StandingOrderActivity standingOrderActivity, int i) {
        this.action = i;
        this.activity = standingOrderActivity;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // The cast matches the action, so pairing a code with the wrong argument type throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                return StandingOrderActivity.onListResponse(this.activity, (StandingOrderListResponse) obj);
            default:
                return StandingOrderActivity.onListItemSelected(this.activity, (StandingOrderListItem) obj);
        }
    }
}
