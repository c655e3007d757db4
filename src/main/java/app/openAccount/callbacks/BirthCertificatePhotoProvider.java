/*
 * Supplies no-argument callbacks for the birth-certificate photo fragment. The selector fixed at
 * construction picks which of ten static fragment methods invoke calls, and that method's return
 * value is passed back unchanged. Depending only on the integer given, the same class backs the
 * guide link, camera and gallery launches, permission requests and dialogs, the submit-enabled
 * check and the document-state observer.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickBirthCertificatePhotoFragment;

public final class BirthCertificatePhotoProvider implements CallbackTypes.NoArgCallback {
    /**
     * Chooses the target method. Values 0 to 8 map to the explicit cases, and any other value
     * reaches showImageSourceOptions.
     */
    public final int selector;
    public final OpenAccountOtherDocumentPickBirthCertificatePhotoFragment fragment;

    public BirthCertificatePhotoProvider(OpenAccountOtherDocumentPickBirthCertificatePhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Because the selector is final, a given instance always calls the same method on every
        // invoke, so each distinct action needs its own instance with its own number.
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.openGuideLink(this.fragment);
            case 1:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.launchCameraPick(this.fragment);
            case 2:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.launchGalleryPick(this.fragment);
            case 3:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.showImageSourceDialog(this.fragment);
            case 4:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.isSubmitEnabled(this.fragment);
            case 5:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.showPermissionDialog(this.fragment);
            case 6:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.observeDocumentState(this.fragment);
            case 7:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.requestCameraPermission(this.fragment);
            case 8:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.requestGalleryPermission(this.fragment);
            default:
                return OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.showImageSourceOptions(this.fragment);
        }
    }
}
