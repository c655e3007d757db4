/*
 * Lets one NoArgCallback class stand for three PickFaceVideoOldVersionFragment static methods.
 * invoke() returns the chosen method's result unchanged.
 */
package digital.neobank.features.pickPhoto;

import callbacks.NoArgCallback;

public final class PickFaceVideoOldVersionSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickFaceVideoOldVersionFragment fragment;

    public PickFaceVideoOldVersionSupplier(PickFaceVideoOldVersionFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls onCloseRequested and index 1 calls onRetakeClicked. Every other index, not
        // only 2, calls onToggleZoomClicked.
        switch (this.callbackIndex) {
            case 0: {
                return PickFaceVideoOldVersionFragment.onCloseRequested(this.fragment);
            }
            case 1: {
                return PickFaceVideoOldVersionFragment.onRetakeClicked(this.fragment);
            }
            default: {
                return PickFaceVideoOldVersionFragment.onToggleZoomClicked(this.fragment);
            }
        }
    }
}
