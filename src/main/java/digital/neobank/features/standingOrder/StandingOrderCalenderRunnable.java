/*
 * Runs one of two StandingOrderCalenderFragment layout adjustments, chosen by the action code, so
 * the fragment can post either as a Runnable, for example after layout.
 */
package digital.neobank.features.standingOrder;

public final class StandingOrderCalenderRunnable implements Runnable {
    public final int action;
    public final StandingOrderCalenderFragment fragment;

    public StandingOrderCalenderRunnable(StandingOrderCalenderFragment standingOrderCalenderFragment, int i) {
        this.action = i;
        this.fragment = standingOrderCalenderFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 resizes the empty-tasks area; any other code recomputes sheet heights.
        switch (this.action) {
            case 0:
                StandingOrderCalenderFragment.adjustEmptyTasksHeightStatic(this.fragment);
                break;
            default:
                StandingOrderCalenderFragment.updateSheetHeightsStatic(this.fragment);
                break;
        }
    }
}
