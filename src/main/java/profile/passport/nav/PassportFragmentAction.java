/*
 * Wraps a ProfileDocumentPassportFragment and a Boolean flag as a no-argument callback, and
 * invoke() forwards both to one of two static fragment methods. Constructor parameter order fixes
 * kind: (fragment, flag) sets 1 and (flag, fragment) sets 0, so swapping the arguments changes
 * which method runs.
 */
package profile.passport.nav;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.profile.document.passport.ProfileDocumentPassportFragment;

public final class PassportFragmentAction implements NoArgCallback {
    public final Boolean flag;
    public final ProfileDocumentPassportFragment fragment;
    // Selects which fragment callback invoke() runs
    public final int kind;

    public PassportFragmentAction(ProfileDocumentPassportFragment fragment, Boolean flag) {
        this.kind = 1;
        this.fragment = fragment;
        this.flag = flag;
    }

    public PassportFragmentAction(Boolean flag, ProfileDocumentPassportFragment fragment) {
        this.kind = 0;
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProfileDocumentPassportFragment.handleActions$lambda$11$lambda$10(this.fragment, this.flag);
            // Every kind other than 0 reaches handleActions$lambda$12.
            default:
                return ProfileDocumentPassportFragment.handleActions$lambda$12(this.fragment, this.flag);
        }
    }
}
