/*
 * Routes one-argument callbacks to the birth-certificate photo fragment. Each instance holds a
 * fragment and an integer selector, and invoke casts its argument and passes it, with the
 * fragment, to one of four static methods on that fragment class. Selectors 0 and 1 expect a
 * String, and any other value expects an UpdateUserDocumentResponse.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickBirthCertificatePhotoFragment;

public final class BirthCertificatePhotoCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final OpenAccountOtherDocumentPickBirthCertificatePhotoFragment fragment;

    public BirthCertificatePhotoCallback(OpenAccountOtherDocumentPickBirthCertificatePhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The selector is final, so one instance calls the same handler on every invoke. Any value
        // other than 0, 1 or 2, negatives included, falls to the default branch and calls
        // handleDocumentUpdate.
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.showSelectedImage(this.fragment, (String) obj);
            case 1:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.showPickedImage(this.fragment, (String) obj);
            case 2:
                // If a caller pairs selector 2 or higher with a value that is not an
                // UpdateUserDocumentResponse, the cast throws ClassCastException before the
                // fragment is reached.
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.handleUpdateResponse(this.fragment, (UpdateUserDocumentResponse) obj);
            default:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.handleDocumentUpdate(this.fragment, (UpdateUserDocumentResponse) obj);
        }
    }
}
