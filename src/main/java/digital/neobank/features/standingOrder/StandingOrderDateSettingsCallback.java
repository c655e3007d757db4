/*
 * Adapts one ValueCallback type to six StandingOrderDateSettingsFragment handlers: loaded schedule
 * options, removal of a custom date by index, change, delete or main-page requests for a list
 * item, and a tapped period. The action code set at construction picks the handler and the cast
 * applied to the argument.
 */
package digital.neobank.features.standingOrder;

import functions.ValueCallback;

public final class StandingOrderDateSettingsCallback implements ValueCallback {
    public final int action;
    public final StandingOrderDateSettingsFragment fragment;

    public StandingOrderDateSettingsCallback(StandingOrderDateSettingsFragment standingOrderDateSettingsFragment, int i) {
        this.action = i;
        this.fragment = standingOrderDateSettingsFragment;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return StandingOrderDateSettingsFragment.onScheduleOptionsLoaded(this.fragment, (StandingOrderScheduleOptionsResponse) obj);
            case 1:
                // Unboxes the index of the custom date to remove; a null argument throws
                // NullPointerException.
                int iIntValue = ((Integer) obj).intValue();
                return StandingOrderDateSettingsFragment.onCustomDateRemoved(this.fragment, iIntValue);
            case 2:
                return StandingOrderDateSettingsFragment.onItemChangeRequested(this.fragment, (StandingOrderListItem) obj);
            case 3:
                return StandingOrderDateSettingsFragment.onItemDeleteRequested(this.fragment, (StandingOrderListItem) obj);
            case 4:
                return StandingOrderDateSettingsFragment.onMainPageRequested(this.fragment, (StandingOrderListItem) obj);
            default:
                // Any code above 4 treats the argument as a Period value nested in the fragment.
                return StandingOrderDateSettingsFragment.onPeriodTapped(this.fragment, (StandingOrderDateSettingsFragment.Period) obj);
        }
    }
}
