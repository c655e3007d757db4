/*
 * Forwards one-argument callbacks to the passport photo fragment. Selector 0 casts the value to a
 * String for onImagePickedCallback, and any other selector casts it to an
 * UpdateUserDocumentResponse for onUpdateResponseCallback.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.otherDocument.OpenAccountPickPassportPhotoFragment;

public final class PassportPhotoCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final OpenAccountPickPassportPhotoFragment fragment;

    public PassportPhotoCallback(OpenAccountPickPassportPhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // A value of the wrong type for its selector fails at the cast with
                // ClassCastException.
                return OpenAccountPickPassportPhotoFragment.onImagePickedCallback(this.fragment, (String) obj);
            default:
                return OpenAccountPickPassportPhotoFragment.onUpdateResponseCallback(this.fragment, (UpdateUserDocumentResponse) obj);
        }
    }
}
