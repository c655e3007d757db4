/*
 * Routes a click to either the previous or the next handler on PersianCalendarView, picked by the
 * integer fixed at construction, so one class serves both navigation buttons.
 */
package digital.neobank.features.standingOrder;

import android.view.View;

public final class PersianCalendarClickListener implements View.OnClickListener {
    public final int action;
    public final PersianCalendarView view;

    public PersianCalendarClickListener(PersianCalendarView persianCalendarView, int i) {
        this.action = i;
        this.view = persianCalendarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the previous handler; any other value, not just 1, goes to next.
        switch (this.action) {
            case 0:
                PersianCalendarView.onPrevClick(this.view, view);
                break;
            default:
                PersianCalendarView.onNextClick(this.view, view);
                break;
        }
    }
}
