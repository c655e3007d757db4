/*
 * Sends a view click on StandingOrderDestinationsNumbersFragment to one of two static handlers,
 * picked by the case index fixed at construction. One listener class thus serves both the clear
 * and the close-search handlers.
 */
package digital.neobank.features.standingOrder.smart;

import android.view.View;

public final class DestinationsNumbersClickListener implements View.OnClickListener {
    public DestinationsNumbersClickListener(StandingOrderDestinationsNumbersFragment standingOrderDestinationsNumbersFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderDestinationsNumbersFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onClearClick. Any other value, not just 1, goes to onCloseSearchClick,
        // and the clicked view is passed through unchanged.
        switch (this.caseIndex) {
            case 0:
                StandingOrderDestinationsNumbersFragment.onClearClick(this.target, view);
                return;
            default:
                StandingOrderDestinationsNumbersFragment.onCloseSearchClick(this.target, view);
                return;
        }
    }

    public final StandingOrderDestinationsNumbersFragment target;

    public final int caseIndex;
}
