/*
 * A single-argument callback for the show-card fragment. The int code given at construction
 * decides which static handler receives the value passed to invoke, and the value is cast to the
 * type that handler takes.
 */
package u3;

import CallbackTypes.ValueCallback;

import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.profile.document.deaf.ProfileDocumentShowDeafCardFragment;

public final class ShowDeafCardWithArgInvoker implements ValueCallback {
    public final int classId;
    public final ProfileDocumentShowDeafCardFragment fragment;

    /**
     * Codes 0 and 1 pick the change-request and online-document handlers; any other code picks
     * onChangeInfoTypeSelected.
     */
    public ShowDeafCardWithArgInvoker(ProfileDocumentShowDeafCardFragment profileDocumentShowDeafCardFragment, int i) {
        this.classId = i;
        this.fragment = profileDocumentShowDeafCardFragment;
    }

    // Dispatches the value to the fragment callback selected by classId.
    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        ProfileDocumentShowDeafCardFragment profileDocumentShowDeafCardFragment = this.fragment;
        switch (this.classId) {
            case 0:
                // A value of the wrong type fails with ClassCastException at these casts, so
                // callers must pair each code with the matching response type.
                return ProfileDocumentShowDeafCardFragment.onChangeRequestInitialized(profileDocumentShowDeafCardFragment, (InitializedNewRequestChangeUserDocumentResponse) obj);
            case 1:
                return ProfileDocumentShowDeafCardFragment.onOnlineUserDocumentLoaded(profileDocumentShowDeafCardFragment, (GetOnlineUserDocumentResponse) obj);
            default:
                return ProfileDocumentShowDeafCardFragment.onChangeInfoTypeSelected(profileDocumentShowDeafCardFragment, (ChangeUserDocumentInfoType) obj);
        }
    }
}
