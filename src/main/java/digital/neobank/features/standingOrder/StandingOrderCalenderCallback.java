/*
 * Adapts one ValueCallback type to four StandingOrderCalenderFragment handlers, chosen by the
 * action code given at construction, so the fragment can hand out the same class for date
 * selection, calendar data, sheet refresh and task selection.
 */
package digital.neobank.features.standingOrder;

import functions.ValueCallback;

public final class StandingOrderCalenderCallback implements ValueCallback {
    public final int action;
    public final StandingOrderCalenderFragment fragment;

    public StandingOrderCalenderCallback(StandingOrderCalenderFragment standingOrderCalenderFragment, int i) {
        this.action = i;
        this.fragment = standingOrderCalenderFragment;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return StandingOrderCalenderFragment.onDateSelectedStatic(this.fragment, (JalaliDate) obj);
            case 1:
                return StandingOrderCalenderFragment.onCalendarResponseStatic(this.fragment, (StandingOrderCalendarResponse) obj);
            case 2:
                // The argument arrives boxed; unboxing a null throws NullPointerException.
                int iIntValue = ((Integer) obj).intValue();
                return StandingOrderCalenderFragment.onSheetRefreshStatic(this.fragment, iIntValue);
            default:
                // Every code other than 0, 1 or 2 treats the argument as a tapped calendar day.
                return StandingOrderCalenderFragment.onTaskSelectedStatic(this.fragment, (StandingOrderCalenderDay) obj);
        }
    }
}
