/*
 * Packs a fragment and an action number into a no-argument callback, so one class can stand for
 * several fragment actions. invoke passes the stored fragment to the static fragment method chosen
 * by that number and returns that method's result unchanged.
 */
package signature;

import digital.neobank.features.profile.document.signature.ProfileDocumentPickSignaturePhotoFragment;

public final class SignaturePhotoFragmentInvoker implements CallbackTypes.NoArgCallback {
    /**
     * Set once at construction. Values 0 to 4 each select one callback, and any other value
     * selects the default branch.
     */
    public final int actionId;
    public final ProfileDocumentPickSignaturePhotoFragment fragment;

    public SignaturePhotoFragmentInvoker(ProfileDocumentPickSignaturePhotoFragment profileDocumentPickSignaturePhotoFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = profileDocumentPickSignaturePhotoFragment;
    }

    // Dispatches to the fragment callback selected by actionId.
    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return ProfileDocumentPickSignaturePhotoFragment.showGalleryDenied(this.fragment);
            case 1:
                return ProfileDocumentPickSignaturePhotoFragment.openDocumentGuide(this.fragment);
            case 2:
                return ProfileDocumentPickSignaturePhotoFragment.onCameraRequested(this.fragment);
            case 3:
                return ProfileDocumentPickSignaturePhotoFragment.onGalleryRequested(this.fragment);
            case 4:
                return ProfileDocumentPickSignaturePhotoFragment.observeUploadStatus(this.fragment);
            default:
                // Reached for every actionId outside 0 to 4, for example 5 or -1, which all invoke
                // showCameraDenied.
                return ProfileDocumentPickSignaturePhotoFragment.showCameraDenied(this.fragment);
        }
    }
}
