/*
 * Lets one click-listener class stand for two button handlers of
 * ConfirmFaceVideoChecklistFragment. onClick passes the clicked view to the static method chosen
 * by the stored index.
 */
package digital.neobank.features.pickPhoto;

import android.view.View;

public final class ConfirmFaceVideoChecklistClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final ConfirmFaceVideoChecklistFragment fragment;

    public ConfirmFaceVideoChecklistClickListener(ConfirmFaceVideoChecklistFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 reaches handleReplayClick. Every other index, such as 1 or 7, goes to
        // handleCameraClick.
        switch (this.callbackIndex) {
            case 0:
                ConfirmFaceVideoChecklistFragment.handleReplayClick(this.fragment, view);
                return;
            default:
                ConfirmFaceVideoChecklistFragment.handleCameraClick(this.fragment, view);
                return;
        }
    }
}
