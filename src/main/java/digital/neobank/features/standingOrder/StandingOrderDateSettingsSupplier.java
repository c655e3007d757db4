/*
 * Wraps four no-argument StandingOrderDateSettingsFragment actions (repeat count shown, add date,
 * submit, start date) behind NoArgCallback, the action code picking which one runs and whose
 * result is returned.
 */
package digital.neobank.features.standingOrder;

import functions.NoArgCallback;

public final class StandingOrderDateSettingsSupplier implements NoArgCallback {
    public final int action;
    public final StandingOrderDateSettingsFragment fragment;

    public StandingOrderDateSettingsSupplier(StandingOrderDateSettingsFragment standingOrderDateSettingsFragment, int i) {
        this.action = i;
        this.fragment = standingOrderDateSettingsFragment;
    }

    @Override // functions.NoArgCallback
    public final Object invoke() {
        // Codes 0 to 2 are fixed; all remaining values run the start-date request.
        switch (this.action) {
            case 0:
                return StandingOrderDateSettingsFragment.onRepeatCountShown(this.fragment);
            case 1:
                return StandingOrderDateSettingsFragment.onAddDateTapped(this.fragment);
            case 2:
                return StandingOrderDateSettingsFragment.onSubmitRequested(this.fragment);
            default:
                return StandingOrderDateSettingsFragment.onStartDateRequested(this.fragment);
        }
    }
}
