/*
 * Lets one NoArgCallback class stand for three PickVerticalEvidencePhotoFragment static methods.
 * invoke() returns the chosen method's result unchanged.
 */
package digital.neobank.features.pickPhoto;

import callbacks.NoArgCallback;

public final class PickVerticalEvidencePhotoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickVerticalEvidencePhotoFragment fragment;

    public PickVerticalEvidencePhotoSupplier(PickVerticalEvidencePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls onCloseRequested and index 1 calls startCameraPreview. Every other index,
        // not only 2, calls requestCapture.
        switch (this.callbackIndex) {
            case 0: {
                return PickVerticalEvidencePhotoFragment.onCloseRequested(this.fragment);
            }
            case 1: {
                return PickVerticalEvidencePhotoFragment.startCameraPreview(this.fragment);
            }
            default: {
                return PickVerticalEvidencePhotoFragment.requestCapture(this.fragment);
            }
        }
    }
}
