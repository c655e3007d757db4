/*
 * Supplies no-argument callbacks for the driving-licence photo fragment: the selector picks one of
 * ten static methods, and invoke returns that method's result. The targets split between the front
 * and back images, covering permission requests, permission and camera rationales and storage
 * handling. The guide link and the document-state observer are shared by both sides.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDrivingLicencePhotoFragment;

public final class DrivingLicencePhotoProvider implements CallbackTypes.NoArgCallback {
    /**
     * Front-side targets are 4, 5, 7 and the default branch, and back-side targets are 0, 3, 6 and
     * 8. Selectors 1 and 2 serve both sides.
     */
    public final int selector;
    public final OpenAccountOtherDocumentPickDrivingLicencePhotoFragment fragment;

    public DrivingLicencePhotoProvider(OpenAccountOtherDocumentPickDrivingLicencePhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackCameraRationale(this.fragment);
            case 1:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onGuideLinkClick(this.fragment);
            case 2:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onDocumentStateObserved(this.fragment);
            case 3:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackPermissionRequest(this.fragment);
            case 4:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontPermissionRequest(this.fragment);
            case 5:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontPermissionRationale(this.fragment);
            case 6:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackPermissionRationale(this.fragment);
            case 7:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontStorageRequest(this.fragment);
            case 8:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackStorageRationale(this.fragment);
            // Selectors 9 and up, and negatives, reach onFrontCameraRationale, so the front camera
            // rationale has no explicit number of its own.
            default:
                return OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontCameraRationale(this.fragment);
        }
    }
}
