/*
 * Adapts the pick-card fragment's static actions to a no-argument callback. The caller picks an
 * action with an int code at construction, and invoke runs the matching handler on the stored
 * fragment, so one class serves several UI callbacks.
 */
package u3;

import digital.neobank.features.profile.document.deaf.ProfileDocumentPickDeafCardFragment;

public final class PickDeafCardInvoker implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final ProfileDocumentPickDeafCardFragment fragment;

    /**
     * Codes 0 to 4 select specific handlers; any other value falls through to runDefaultAction.
     */
    public PickDeafCardInvoker(ProfileDocumentPickDeafCardFragment profileDocumentPickDeafCardFragment, int i) {
        this.classId = i;
        this.fragment = profileDocumentPickDeafCardFragment;
    }

    // Dispatches to the fragment callback selected by classId.
    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        ProfileDocumentPickDeafCardFragment profileDocumentPickDeafCardFragment = this.fragment;
        switch (this.classId) {
            case 0:
                return ProfileDocumentPickDeafCardFragment.runPickAction(profileDocumentPickDeafCardFragment);
            case 1:
                return ProfileDocumentPickDeafCardFragment.openGuideLink(profileDocumentPickDeafCardFragment);
            case 2:
                return ProfileDocumentPickDeafCardFragment.observeSubmission(profileDocumentPickDeafCardFragment);
            case 3:
                return ProfileDocumentPickDeafCardFragment.launchPhotoPicker(profileDocumentPickDeafCardFragment);
            case 4:
                return ProfileDocumentPickDeafCardFragment.requestPhotoCapture(profileDocumentPickDeafCardFragment);
            // Reached for code 5 and for any unlisted code, including negative ones, so an
            // unexpected code runs the default action without error.
            default:
                return ProfileDocumentPickDeafCardFragment.runDefaultAction(profileDocumentPickDeafCardFragment);
        }
    }
}
