/*
 * Lets one NoArgCallback class stand for three PickEvidencePhotoFragment static methods. invoke()
 * returns whatever the chosen method returns, unchanged.
 */
package digital.neobank.features.pickPhoto;

import callbacks.NoArgCallback;

public final class PickEvidencePhotoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int callbackIndex;
    public final PickEvidencePhotoFragment fragment;

    public PickEvidencePhotoSupplier(PickEvidencePhotoFragment fragment, int i) {
        this.callbackIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls goBack and index 1 calls startCapture. Every other index, not only 2,
        // calls showPreviewDelayed.
        switch (this.callbackIndex) {
            case 0: {
                return PickEvidencePhotoFragment.goBack(this.fragment);
            }
            case 1: {
                return PickEvidencePhotoFragment.startCapture(this.fragment);
            }
            default: {
                return PickEvidencePhotoFragment.showPreviewDelayed(this.fragment);
            }
        }
    }
}
