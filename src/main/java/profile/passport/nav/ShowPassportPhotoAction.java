/*
 * Turns a ProfileDocumentShowPassportPhotoFragment into a no-argument callback. Kind 0 makes
 * invoke() call handleActions$lambda$16 with the fragment, and any other kind calls
 * onViewCreated$lambda$18.
 */
package profile.passport.nav;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.profile.document.passport.ProfileDocumentShowPassportPhotoFragment;

public final class ShowPassportPhotoAction implements NoArgCallback {
    public final ProfileDocumentShowPassportPhotoFragment fragment;
    // Selects which fragment callback invoke() runs
    public final int kind;

    public ShowPassportPhotoAction(ProfileDocumentShowPassportPhotoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProfileDocumentShowPassportPhotoFragment.handleActions$lambda$16(this.fragment);
            // There is no range check, so every non-zero kind, negative ones included, lands here.
            default:
                return ProfileDocumentShowPassportPhotoFragment.onViewCreated$lambda$18(this.fragment);
        }
    }
}
