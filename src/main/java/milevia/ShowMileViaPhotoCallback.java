/*
 * Adapts three fragment result handlers to ValueCallback. The instance captures a fragment and an
 * integer id. invoke(Object) casts the incoming value to the type the chosen handler expects, then
 * passes the fragment and the value on. Each id therefore needs a value of the matching type; a
 * value of the wrong type raises ClassCastException.
 */
package milevia;

import CallbackTypes.ValueCallback;

import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.profile.document.mileVia.ProfileDocumentShowMileViaPhotoFragment;

public final class ShowMileViaPhotoCallback implements ValueCallback {
    // Selects which fragment callback invoke() forwards to.
    public final int functionId;
    public final ProfileDocumentShowMileViaPhotoFragment fragment;

    public ShowMileViaPhotoCallback(ProfileDocumentShowMileViaPhotoFragment profileDocumentShowMileViaPhotoFragment, int i) {
        this.functionId = i;
        this.fragment = profileDocumentShowMileViaPhotoFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                // Id 0 expects a GetOnlineUserDocumentResponse, id 1 a ChangeUserDocumentInfoType,
                // and every other id an InitializedNewRequestChangeUserDocumentResponse.
                return ProfileDocumentShowMileViaPhotoFragment.onOnlineDocumentLoaded(this.fragment, (GetOnlineUserDocumentResponse) obj);
            case 1:
                return ProfileDocumentShowMileViaPhotoFragment.showDocumentForType(this.fragment, (ChangeUserDocumentInfoType) obj);
            default:
                return ProfileDocumentShowMileViaPhotoFragment.onNewRequestInitialized(this.fragment, (InitializedNewRequestChangeUserDocumentResponse) obj);
        }
    }
}
