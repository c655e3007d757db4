/*
 * Supplies no-argument callbacks for the disability-document photo fragment. The selector picks
 * one of six static methods, covering the camera and gallery launches, the signature and image
 * source dialogs, the guide link and the document-state observer, and invoke returns that method's
 * result.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDisabilityDocPhotoFragment;

public final class DisabilityDocPhotoProvider implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final OpenAccountOtherDocumentPickDisabilityDocPhotoFragment fragment;

    public DisabilityDocPhotoProvider(OpenAccountOtherDocumentPickDisabilityDocPhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls invokeLaunchCameraPick. The gallery launch is the default branch, so
        // every value above 4 or below 0 calls invokeLaunchGalleryPick.
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeLaunchCameraPick(this.fragment);
            case 1:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeShowSignatureSourceDialog(this.fragment);
            case 2:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeShowImageSourceDialog(this.fragment);
            case 3:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeOpenGuideLink(this.fragment);
            case 4:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeObserveDocumentState(this.fragment);
            default:
                return OpenAccountOtherDocumentPickDisabilityDocPhotoFragment.invokeLaunchGalleryPick(this.fragment);
        }
    }
}
