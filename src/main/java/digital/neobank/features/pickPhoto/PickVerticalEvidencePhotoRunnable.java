/*
 * Puts two PickVerticalEvidencePhotoFragment actions into one Runnable class, so either can be
 * passed wherever a Runnable is accepted. run() chooses by the stored index.
 */
package digital.neobank.features.pickPhoto;

public final class PickVerticalEvidencePhotoRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickVerticalEvidencePhotoFragment fragment;

    public PickVerticalEvidencePhotoRunnable(PickVerticalEvidencePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only index 0 selects hideFrameOverlay. Any other index, for example 1 or 2, runs
        // flashFrame.
        switch (this.callbackIndex) {
            case 0: {
                PickVerticalEvidencePhotoFragment.hideFrameOverlay(this.fragment);
                return;
            }
            default: {
                PickVerticalEvidencePhotoFragment.flashFrame(this.fragment);
                return;
            }
        }
    }
}
