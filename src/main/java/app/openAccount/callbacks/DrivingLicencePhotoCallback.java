/*
 * Forwards one-argument callbacks for the driving-licence photo fragment, which handles front and
 * back images separately. Selectors 0 and 1 pass a String to the front and back image-picked
 * handlers. Selector 2 and any other value pass an UpdateUserDocumentResponse to the front and
 * back update observers.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.UpdateUserDocumentResponse;
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDrivingLicencePhotoFragment;

public final class DrivingLicencePhotoCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final OpenAccountOtherDocumentPickDrivingLicencePhotoFragment fragment;

    public DrivingLicencePhotoCallback(OpenAccountOtherDocumentPickDrivingLicencePhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The default branch is the back update observer, so any selector of 3 or more, or below
        // 0, feeds a response to the back side.
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontImagePicked(this.fragment, (String) obj);
            case 1:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackImagePicked(this.fragment, (String) obj);
            case 2:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontUpdateObserved(this.fragment, (UpdateUserDocumentResponse) obj);
            default:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackUpdateObserved(this.fragment, (UpdateUserDocumentResponse) obj);
        }
    }
}
