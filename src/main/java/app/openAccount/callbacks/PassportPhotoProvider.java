/*
 * Supplies no-argument callbacks for the passport photo fragment. The selector chosen at
 * construction picks one of six static methods, for the permission request and dialog, the guide
 * link, loading the passport document and the camera or gallery launch, and invoke returns that
 * method's result.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountPickPassportPhotoFragment;

public final class PassportPhotoProvider implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final OpenAccountPickPassportPhotoFragment fragment;

    public PassportPhotoProvider(OpenAccountPickPassportPhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 match directly, and every other value falls to launchGalleryCallback.
        switch (this.selector) {
            case 0:
                return OpenAccountPickPassportPhotoFragment.requestPermissionCallback(this.fragment);
            case 1:
                return OpenAccountPickPassportPhotoFragment.showPermissionDialogCallback(this.fragment);
            case 2:
                return OpenAccountPickPassportPhotoFragment.openGuideLinkCallback(this.fragment);
            case 3:
                return OpenAccountPickPassportPhotoFragment.loadPassportDocumentCallback(this.fragment);
            case 4:
                return OpenAccountPickPassportPhotoFragment.launchCameraCallback(this.fragment);
            default:
                return OpenAccountPickPassportPhotoFragment.launchGalleryCallback(this.fragment);
        }
    }
}
