/*
 * Routes a single-argument callback to one of four static forwarding methods on the national card
 * photo fragment, chosen by the index fixed at construction. Indexes 0 and 1 pass an
 * UpdateUserDocumentResponse, and 2 or any other value passes a String. The forwarded method's
 * result is returned unchanged.
 */
package digital.neobank.features.openAccount.nationalCard;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.UpdateUserDocumentResponse;

public final class NationalCardPhotoCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickNationalCardPhotoFragment fragment;

    public NationalCardPhotoCallback(OpenAccountPickNationalCardPhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Each cast must match its index: a value of the wrong type throws ClassCastException
        // before the fragment is reached.
        switch (this.index) {
            case 0:
                return OpenAccountPickNationalCardPhotoFragment.forwardBackUpdateResult(this.fragment, (UpdateUserDocumentResponse) value);
            case 1:
                return OpenAccountPickNationalCardPhotoFragment.forwardFrontUpdateResult(this.fragment, (UpdateUserDocumentResponse) value);
            case 2:
                return OpenAccountPickNationalCardPhotoFragment.forwardFrontPhotoShow(this.fragment, (String) value);
            default:
                return OpenAccountPickNationalCardPhotoFragment.forwardBackPhotoShow(this.fragment, (String) value);
        }
    }
}
