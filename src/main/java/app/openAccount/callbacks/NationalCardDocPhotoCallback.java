/*
 * Forwards one-argument callbacks to the national-card document photo fragment. Selector 0 passes
 * a String to onImagePathChanged, and every other selector passes an UpdateUserDocumentResponse to
 * onDocumentUpdated; invoke returns the handler's result.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickNationalCardDocPhotoFragment;

public final class NationalCardDocPhotoCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final OpenAccountOtherDocumentPickNationalCardDocPhotoFragment fragment;

    public NationalCardDocPhotoCallback(OpenAccountOtherDocumentPickNationalCardDocPhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onImagePathChanged(this.fragment, (String) obj);
            default:
                // Because of the cast here, a String sent with a nonzero selector throws
                // ClassCastException instead of reaching the fragment.
                return OpenAccountOtherDocumentPickNationalCardDocPhotoFragment.onDocumentUpdated(this.fragment, (UpdateUserDocumentResponse) obj);
        }
    }
}
