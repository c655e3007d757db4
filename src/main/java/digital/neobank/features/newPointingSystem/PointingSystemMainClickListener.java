/*
 * Click listener bound to the pointing-system main fragment. Case 0 calls its info handler and any
 * other case number calls its history handler, each with the clicked view. Unlike the value
 * callbacks, onClick returns nothing.
 */
package digital.neobank.features.newPointingSystem;

import android.view.View;

public final class PointingSystemMainClickListener implements View.OnClickListener {
    public final int caseId;
    public final PointingSystemMainFragment fragment;

    public PointingSystemMainClickListener(PointingSystemMainFragment pointingSystemMainFragment, int i) {
        this.caseId = i;
        this.fragment = pointingSystemMainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                PointingSystemMainFragment.onInfoClick(this.fragment, view);
                return;
            default:
                PointingSystemMainFragment.onHistoryClick(this.fragment, view);
                return;
        }
    }
}
