/*
 * Lets one NoArgCallback class stand for four actions tied to PickFaceVideoFragment. invoke()
 * returns the chosen method's result unchanged.
 */
package digital.neobank.features.pickPhoto;

import callbacks.NoArgCallback;

public final class PickFaceVideoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFaceVideoFragment fragment;

    public PickFaceVideoSupplier(PickFaceVideoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0–2 call the fragment's own static methods.
        switch (this.callbackIndex) {
            case 0: {
                return PickFaceVideoFragment.forwardCancelClicked(this.fragment);
            }
            case 1: {
                return PickFaceVideoFragment.forwardMainExecutor(this.fragment);
            }
            case 2: {
                return PickFaceVideoFragment.forwardToggleZoom(this.fragment);
            }
            default: {
                // Unlike the other cases, the default calls RecordingSessionCoroutine and passes
                // it the fragment. Index 3, and any value above 3 or below 0, lands here.
                return RecordingSessionCoroutine.runResetSession(this.fragment);
            }
        }
    }
}
