/*
 * Forwards one-argument callbacks to the disability-document photo fragment. Selector 0 treats the
 * value as an UpdateUserDocumentResponse for invokeHandleUpdateResponse, and any other selector
 * treats it as a String for invokeShowSelectedImage.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDisabilityDocPhotoFragment;

public final class DisabilityDocPhotoCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final OpenAccountOtherDocumentPickDisabilityDocPhotoFragment fragment;

    public DisabilityDocPhotoCallback(OpenAccountOtherDocumentPickDisabilityDocPhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Unlike the birth-certificate callback, the response handler sits at 0 here, so
            // selector numbers do not carry over between these classes.
            case 0:
                // A value of the wrong type for the chosen branch makes the cast throw
                // ClassCastException before the fragment is reached.
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeHandleUpdateResponse(this.fragment, (UpdateUserDocumentResponse) obj);
            default:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeShowSelectedImage(this.fragment, (String) obj);
        }
    }
}
