/*
 * Turns a show-card fragment plus an int code into a no-argument callback that runs one of the
 * fragment's two static actions when invoked.
 */
package u3;

import digital.neobank.features.profile.document.deaf.ProfileDocumentShowDeafCardFragment;

public final class ShowDeafCardInvoker implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final ProfileDocumentShowDeafCardFragment fragment;

    /**
     * Code 0 selects runShowAction; every other value, such as 1 or -1, selects runDefaultAction.
     */
    public ShowDeafCardInvoker(ProfileDocumentShowDeafCardFragment profileDocumentShowDeafCardFragment, int i) {
        this.classId = i;
        this.fragment = profileDocumentShowDeafCardFragment;
    }

    // Dispatches to the fragment callback selected by classId.
    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        ProfileDocumentShowDeafCardFragment profileDocumentShowDeafCardFragment = this.fragment;
        switch (this.classId) {
            case 0:
                return ProfileDocumentShowDeafCardFragment.runShowAction(profileDocumentShowDeafCardFragment);
            default:
                return ProfileDocumentShowDeafCardFragment.runDefaultAction(profileDocumentShowDeafCardFragment);
        }
    }
}
