/*
 * Adapts three static handlers of ProfileDocumentShowBirthCertPhotoFragment to a one-argument
 * callback. invoke casts the incoming value to the type the selected handler expects and returns
 * that handler's result.
 */
package app.birthcertificate;

import callbacks.ValueCallback;

import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentShowBirthCertPhotoFragment;

public final class ShowBirthCertPhotoResultCallback implements ValueCallback {
    // Chooses which fragment handler invoke() forwards to.
    public final int selector;
    public final ProfileDocumentShowBirthCertPhotoFragment fragment;

    /**
     * Selectors 0 and 1 expect a GetOnlineUserDocumentResponse value; any other selector expects a
     * ChangeUserDocumentInfoType.
     */
    public ShowBirthCertPhotoResultCallback(ProfileDocumentShowBirthCertPhotoFragment profileDocumentShowBirthCertPhotoFragment, int i) {
        selector = i;
        fragment = profileDocumentShowBirthCertPhotoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // The cast throws ClassCastException if the callback receives a value of another
                // type; a null passes the cast unchanged.
                return ProfileDocumentShowBirthCertPhotoFragment.onDescriptionImageLoaded(fragment, (GetOnlineUserDocumentResponse) obj);
            case 1:
                return ProfileDocumentShowBirthCertPhotoFragment.onFirstPageImageLoaded(fragment, (GetOnlineUserDocumentResponse) obj);
            // Any selector other than 0 or 1 lands here.
            default:
                return ProfileDocumentShowBirthCertPhotoFragment.onTypeChanged(fragment, (ChangeUserDocumentInfoType) obj);
        }
    }
}
