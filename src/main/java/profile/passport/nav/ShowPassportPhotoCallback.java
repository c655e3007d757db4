/*
 * Turns a ProfileDocumentShowPassportPhotoFragment into a one-argument callback. invoke(Object)
 * forwards the fragment and the argument to a static fragment method picked by kind. Each branch
 * casts the argument to a different type: InitializedNewRequestChangeUserDocumentResponse for 0,
 * GetOnlineUserDocumentResponse for 1, and ChangeUserDocumentInfoType otherwise.
 */
package profile.passport.nav;

import CallbackTypes.ValueCallback;

import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.profile.document.passport.ProfileDocumentShowPassportPhotoFragment;

public final class ShowPassportPhotoCallback implements ValueCallback {
    public final ProfileDocumentShowPassportPhotoFragment fragment;
    // Selects which fragment callback invoke() runs
    public final int kind;

    public ShowPassportPhotoCallback(ProfileDocumentShowPassportPhotoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Nothing ties kind to a value type at construction, so a mismatched value fails
                // only here, with ClassCastException. A null argument passes any of the casts.
                return ProfileDocumentShowPassportPhotoFragment.onViewCreated$lambda$12(this.fragment, (InitializedNewRequestChangeUserDocumentResponse) obj);
            case 1:
                return ProfileDocumentShowPassportPhotoFragment.handleActions$lambda$14$lambda$13(this.fragment, (GetOnlineUserDocumentResponse) obj);
            default:
                return ProfileDocumentShowPassportPhotoFragment.handleActions$lambda$14(this.fragment, (ChangeUserDocumentInfoType) obj);
        }
    }
}
