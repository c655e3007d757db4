/*
 * Wraps a ProfileDocumentPickBirthCertificatePhotoFragment as a no-argument callback. The selector
 * given at construction picks one of ten static fragment methods, which cover permission requests,
 * camera launches, request-id observation, dialogs and the guide link. invoke() returns that
 * method's result. One class serves all ten actions, so each call site passes only a different
 * number.
 */
package app.birthcertificate;

import callbacks.NoArgCallback;

import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentPickBirthCertificatePhotoFragment;

public final class PickBirthCertificatePhotoAction implements NoArgCallback {
    // Chooses which fragment handler invoke() forwards to.
    public final int selector;
    public final ProfileDocumentPickBirthCertificatePhotoFragment fragment;

    /**
     * Selectors 0 through 8 each map to their own case; any other value falls to the default
     * branch.
     */
    public PickBirthCertificatePhotoAction(ProfileDocumentPickBirthCertificatePhotoFragment profileDocumentPickBirthCertificatePhotoFragment, int i) {
        selector = i;
        fragment = profileDocumentPickBirthCertificatePhotoFragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProfileDocumentPickBirthCertificatePhotoFragment.requestFirstPagePermission(fragment);
            case 1:
                return ProfileDocumentPickBirthCertificatePhotoFragment.requestCameraForFirstPageStatic(fragment);
            case 2:
                return ProfileDocumentPickBirthCertificatePhotoFragment.requestCameraForDescriptionStatic(fragment);
            case 3:
                return ProfileDocumentPickBirthCertificatePhotoFragment.requestCameraForDescriptionFor(fragment);
            case 4:
                return ProfileDocumentPickBirthCertificatePhotoFragment.observeRequestIdStatic(fragment);
            case 5:
                return ProfileDocumentPickBirthCertificatePhotoFragment.showDescriptionDialogStatic(fragment);
            case 6:
                return ProfileDocumentPickBirthCertificatePhotoFragment.openGuideLink(fragment);
            case 7:
                return ProfileDocumentPickBirthCertificatePhotoFragment.showFirstPageDialogStatic(fragment);
            case 8:
                return ProfileDocumentPickBirthCertificatePhotoFragment.showFirstPageDialogFor(fragment);
            // Selector 9, or any number outside 0 to 8 including negatives, calls
            // showDescriptionPickerDialogFor.
            default:
                return ProfileDocumentPickBirthCertificatePhotoFragment.showDescriptionPickerDialogFor(fragment);
        }
    }
}
