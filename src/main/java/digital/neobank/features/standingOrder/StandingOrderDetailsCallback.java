/*
 * Adapts one ValueCallback type to two StandingOrderDetailsFragment handlers, an item click or a
 * loaded list of reasons, chosen by the action code.
 */
package digital.neobank.features.standingOrder;

import java.util.List;

import functions.ValueCallback;

public final class StandingOrderDetailsCallback implements ValueCallback {
    public final int action;
    public final StandingOrderDetailsFragment fragment;

    public StandingOrderDetailsCallback(StandingOrderDetailsFragment standingOrderDetailsFragment, int i) {
        this.action = i;
        this.fragment = standingOrderDetailsFragment;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return StandingOrderDetailsFragment.handleItemClick(this.fragment, (StandingOrderListItem) obj);
            default:
                // The list is passed raw, so its element type is not checked here.
                return StandingOrderDetailsFragment.onReasonsLoaded(this.fragment, (List) obj);
        }
    }
}
