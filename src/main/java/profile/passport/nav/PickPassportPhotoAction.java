/*
 * Adapts a ProfileDocumentPickPassportPhotoFragment to a no-argument callback. invoke() passes the
 * fragment to one of six static fragment methods, selected by the kind given at construction.
 * Kinds 0 to 4 each map to their own method, and any other value, including 5 or a negative
 * number, runs handleClicks$lambda$18.
 */
package profile.passport.nav;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.profile.document.passport.ProfileDocumentPickPassportPhotoFragment;

public final class PickPassportPhotoAction implements NoArgCallback {
    public final ProfileDocumentPickPassportPhotoFragment fragment;
    // Selects which fragment callback invoke() runs
    public final int kind;

    public PickPassportPhotoAction(ProfileDocumentPickPassportPhotoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProfileDocumentPickPassportPhotoFragment.setupObservers$lambda$6(this.fragment);
            case 1:
                return ProfileDocumentPickPassportPhotoFragment.setupObservers$lambda$7(this.fragment);
            case 2:
                return ProfileDocumentPickPassportPhotoFragment.handleClicks$lambda$8(this.fragment);
            case 3:
                return ProfileDocumentPickPassportPhotoFragment.clickListener$lambda$10(this.fragment);
            case 4:
                return ProfileDocumentPickPassportPhotoFragment.handleClicks$lambda$16(this.fragment);
            // The default catches every kind outside 0 to 4, so a new case must go before it.
            default:
                return ProfileDocumentPickPassportPhotoFragment.handleClicks$lambda$18(this.fragment);
        }
    }
}
