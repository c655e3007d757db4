/*
 * Puts two PickFaceVideoFragment actions into one Runnable class, so either can be passed wherever
 * a Runnable is accepted. run() chooses by the stored index.
 */
package digital.neobank.features.pickPhoto;

public final class PickFaceVideoRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFaceVideoFragment fragment;

    public PickFaceVideoRunnable(PickFaceVideoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only index 0 selects forwardConfirmFace. Any other index, for example 1 or 3, runs
        // onBeepStopped.
        switch (this.callbackIndex) {
            case 0: {
                PickFaceVideoFragment.forwardConfirmFace(this.fragment);
                return;
            }
            default: {
                PickFaceVideoFragment.onBeepStopped(this.fragment);
                return;
            }
        }
    }
}
