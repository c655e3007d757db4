/*
 * Lets one NoArgCallback class stand for three PickFacePhotoFragment static methods. invoke()
 * returns the chosen method's result unchanged.
 */
package digital.neobank.features.pickPhoto;

import callbacks.NoArgCallback;

public final class PickFacePhotoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFacePhotoFragment fragment;

    public PickFacePhotoSupplier(PickFacePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls finishIfAttached and index 1 calls showFaceFeedbackDelayed. Every other
        // index, not only 2, starts face capture.
        switch (this.callbackIndex) {
            case 0: {
                return PickFacePhotoFragment.finishIfAttached(this.fragment);
            }
            case 1: {
                return PickFacePhotoFragment.showFaceFeedbackDelayed(this.fragment);
            }
            default: {
                return PickFacePhotoFragment.startFaceCapture(this.fragment);
            }
        }
    }
}
