/*
 * Wraps a ProfileDocumentShowBirthCertPhotoFragment as a no-argument callback. Depending on the
 * selector, it calls one of three static click handlers on the fragment and returns the handler's
 * result.
 */
package app.birthcertificate;

import callbacks.NoArgCallback;

import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentShowBirthCertPhotoFragment;

public final class ShowBirthCertPhotoAction implements NoArgCallback {
    // Chooses which fragment handler invoke() forwards to.
    public final int selector;
    public final ProfileDocumentShowBirthCertPhotoFragment fragment;

    /**
     * Selector 0 maps to onTypeScreenClicked and 1 to onDescClicked.
     */
    public ShowBirthCertPhotoAction(ProfileDocumentShowBirthCertPhotoFragment profileDocumentShowBirthCertPhotoFragment, int i) {
        selector = i;
        fragment = profileDocumentShowBirthCertPhotoFragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProfileDocumentShowBirthCertPhotoFragment.onTypeScreenClicked(fragment);
            case 1:
                return ProfileDocumentShowBirthCertPhotoFragment.onDescClicked(fragment);
            // Selector 2, or any other value, calls onFirstPageClicked.
            default:
                return ProfileDocumentShowBirthCertPhotoFragment.onFirstPageClicked(fragment);
        }
    }
}
