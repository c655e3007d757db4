/*
 * Wraps three no-argument StandingOrderDetailsFragment actions, submitting the reason, confirming,
 * and tapping the reason field, behind NoArgCallback, chosen by the action code.
 */
package digital.neobank.features.standingOrder;

import functions.NoArgCallback;

public final class StandingOrderDetailsSupplier implements NoArgCallback {
    public final int action;
    public final StandingOrderDetailsFragment fragment;

    public StandingOrderDetailsSupplier(StandingOrderDetailsFragment standingOrderDetailsFragment, int i) {
        this.action = i;
        this.fragment = standingOrderDetailsFragment;
    }

    @Override // functions.NoArgCallback
    public final Object invoke() {
        // Values other than 0 and 1 run the reason-field click.
        switch (this.action) {
            case 0:
                return StandingOrderDetailsFragment.submitStandingOrderReason(this.fragment);
            case 1:
                return StandingOrderDetailsFragment.onConfirmRequested(this.fragment);
            default:
                return StandingOrderDetailsFragment.onReasonFieldClick(this.fragment);
        }
    }
}
