/*
 * Runs one of two overlay updates on the photo pick fragment as a Runnable: index 0 hides the
 * countdown overlay and any other index shows the capture overlay, and nothing is returned to the
 * caller.
 */
package digital.neobank.features.openAccount.selfi;

public final class PickPhotoRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickPhotoFragment fragment;

    public PickPhotoRunnable(OpenAccountPickPhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                OpenAccountPickPhotoFragment.hideCountdownOverlay(this.fragment);
                return;
            default:
                OpenAccountPickPhotoFragment.showCaptureOverlay(this.fragment);
                return;
        }
    }
}
