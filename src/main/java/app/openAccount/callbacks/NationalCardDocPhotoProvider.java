/*
 * Supplies no-argument callbacks for the national-card document photo fragment. The final selector
 * chooses among six static methods, for the rationale, the gallery and camera picks, the pick
 * request, the guide link and the document-state change, and invoke returns whatever that method
 * returns.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickNationalCardDocPhotoFragment;

public final class NationalCardDocPhotoProvider implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final OpenAccountOtherDocumentPickNationalCardDocPhotoFragment fragment;

    public NationalCardDocPhotoProvider(OpenAccountOtherDocumentPickNationalCardDocPhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 to 4 are matched explicitly, and every other value, negatives included, calls
        // onCameraPickClick.
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onRationaleClick(this.fragment);
            case 1:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onGalleryPickClick(this.fragment);
            case 2:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onDocumentPickRequested(this.fragment);
            case 3:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onGuideClick(this.fragment);
            case 4:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onDocumentStateChanged(this.fragment);
            default:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onCameraPickClick(this.fragment);
        }
    }
}
