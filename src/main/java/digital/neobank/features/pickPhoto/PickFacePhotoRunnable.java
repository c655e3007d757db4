/*
 * Puts two PickFacePhotoFragment actions into one Runnable class, so either can be passed wherever
 * a Runnable is accepted. run() chooses by the stored index.
 */
package digital.neobank.features.pickPhoto;

public final class PickFacePhotoRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFacePhotoFragment fragment;

    public PickFacePhotoRunnable(PickFacePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only index 0 selects hideFaceFocus. Any other index, for example 1 or 5, runs
        // showFaceFlashFeedback.
        switch (this.callbackIndex) {
            case 0: {
                PickFacePhotoFragment.hideFaceFocus(this.fragment);
                return;
            }
            default: {
                PickFacePhotoFragment.showFaceFlashFeedback(this.fragment);
                return;
            }
        }
    }
}
