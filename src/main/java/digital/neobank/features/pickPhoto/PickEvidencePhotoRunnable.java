/*
 * Puts two PickEvidencePhotoFragment actions into one Runnable class, so either action can be
 * passed to any API that takes a Runnable. run() chooses between them by the stored index.
 */
package digital.neobank.features.pickPhoto;

public final class PickEvidencePhotoRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickEvidencePhotoFragment fragment;

    public PickEvidencePhotoRunnable(PickEvidencePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only index 0 selects hideFocusFrame. Any other index, for example 1 or -1, runs
        // showCaptureFeedback.
        switch (this.callbackIndex) {
            case 0: {
                PickEvidencePhotoFragment.hideFocusFrame(this.fragment);
                return;
            }
            default: {
                PickEvidencePhotoFragment.showCaptureFeedback(this.fragment);
                return;
            }
        }
    }
}
