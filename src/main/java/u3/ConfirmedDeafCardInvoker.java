/*
 * Wraps a deaf-card fragment and a Boolean as a no-argument callback that later calls one of two
 * static fragment handlers with that pair. The constructor's parameter order fixes which handler
 * runs and records the choice in classId.
 */
package u3;

import digital.neobank.features.profile.document.deaf.ProfileDocumentConfirmedDeafCardFragment;

public final class ConfirmedDeafCardInvoker implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final ProfileDocumentConfirmedDeafCardFragment fragment;
    public final Boolean value;

    /**
     * The fragment-first order sets classId 1, which invoke routes to onPasswordRequired.
     */
    public ConfirmedDeafCardInvoker(ProfileDocumentConfirmedDeafCardFragment profileDocumentConfirmedDeafCardFragment, Boolean bool) {
        this.classId = 1;
        this.fragment = profileDocumentConfirmedDeafCardFragment;
        this.value = bool;
    }

    // Dispatches to the fragment callback chosen by the constructor that was used.
    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        ProfileDocumentConfirmedDeafCardFragment profileDocumentConfirmedDeafCardFragment = this.fragment;
        Boolean bool = this.value;
        switch (this.classId) {
            case 0:
                return ProfileDocumentConfirmedDeafCardFragment.onChangeConfirmed(profileDocumentConfirmedDeafCardFragment, bool);
            default:
                return ProfileDocumentConfirmedDeafCardFragment.onPasswordRequired(profileDocumentConfirmedDeafCardFragment, bool);
        }
    }

    /**
     * The Boolean-first order sets classId 0, which routes invoke to onChangeConfirmed. Swapping
     * the argument order at a call site changes which handler runs.
     */
    public ConfirmedDeafCardInvoker(Boolean bool, ProfileDocumentConfirmedDeafCardFragment profileDocumentConfirmedDeafCardFragment) {
        this.classId = 0;
        this.value = bool;
        this.fragment = profileDocumentConfirmedDeafCardFragment;
    }
}
