/*
 * Adapts one of several fragment actions to NoArgCallback. The instance captures a fragment and an
 * integer id, and invoke() passes the fragment to the static fragment method that the id selects.
 * One class thus serves the guide, submit, gallery, camera and permission-rationale callbacks,
 * with one instance per action.
 */
package milevia;

import digital.neobank.features.profile.document.mileVia.ProfileDocumentPickAddressPhotoFragment;

import CallbackTypes.NoArgCallback;

public final class PickAddressPhotoCallable implements NoArgCallback {
    // Selects which fragment callback invoke() forwards to.
    public final int functionId;
    public final ProfileDocumentPickAddressPhotoFragment fragment;

    public PickAddressPhotoCallable(ProfileDocumentPickAddressPhotoFragment profileDocumentPickAddressPhotoFragment, int i) {
        this.functionId = i;
        this.fragment = profileDocumentPickAddressPhotoFragment;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        switch (this.functionId) {
            case 0:
                return ProfileDocumentPickAddressPhotoFragment.openAccountGuide(this.fragment);
            case 1:
                return ProfileDocumentPickAddressPhotoFragment.submitAddressDocuments(this.fragment);
            case 2:
                return ProfileDocumentPickAddressPhotoFragment.onGalleryClicked(this.fragment);
            case 3:
                return ProfileDocumentPickAddressPhotoFragment.onCameraClicked(this.fragment);
            case 4:
                return ProfileDocumentPickAddressPhotoFragment.showPermissionRationale(this.fragment);
            // Ids 0 to 4 each have their own case; 5 or any other value, negatives included, ends
            // up here.
            default:
                return ProfileDocumentPickAddressPhotoFragment.showGalleryPermissionRationale(this.fragment);
        }
    }
}
