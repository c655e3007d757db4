/*
 * Sends a view click in the date settings screen to one of two fragment handlers, the start-date
 * tap or the repeat-count request, chosen by the action code.
 */
package digital.neobank.features.standingOrder;

import android.view.View;

public final class StandingOrderDateSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final StandingOrderDateSettingsFragment fragment;

    public StandingOrderDateSettingsClickListener(StandingOrderDateSettingsFragment standingOrderDateSettingsFragment, int i) {
        this.action = i;
        this.fragment = standingOrderDateSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 opens the start-date handler; every other value reaches the repeat-count handler.
        switch (this.action) {
            case 0:
                StandingOrderDateSettingsFragment.onStartDateTapped(this.fragment, view);
                break;
            default:
                StandingOrderDateSettingsFragment.onRepeatCountRequested(this.fragment, view);
                break;
        }
    }
}
