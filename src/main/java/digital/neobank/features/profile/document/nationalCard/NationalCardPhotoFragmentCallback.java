/*
 * A one-argument Kotlin function that casts its argument to the type the selected handler takes
 * and passes it, together with the stored fragment, to one of three static fragment methods. It
 * returns whatever that method returns.
 */
package digital.neobank.features.profile.document.nationalCard;

import kotlin.jvm.functions.Function1;
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;

/**
 * Routes one Function1 shape to a static handler on the photo fragment, chosen by callbackId.
 */
public final class NationalCardPhotoFragmentCallback implements Function1 {
    public final int callbackId;
    public final ProfileDocumentShowNationalCardPhotoFragment fragment;

    public NationalCardPhotoFragmentCallback(ProfileDocumentShowNationalCardPhotoFragment profileDocumentShowNationalCardPhotoFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = profileDocumentShowNationalCardPhotoFragment;
    }

    @Override // callbacks.Function1
    public final Object invoke(Object obj) {
        // The id also decides the cast. Ids 0 and 1 expect a GetOnlineUserDocumentResponse and
        // every other id expects a ChangeUserDocumentInfoType, so an argument of the wrong type
        // throws ClassCastException before any handler runs.
        switch (this.callbackId) {
            case 0:
                return ProfileDocumentShowNationalCardPhotoFragment.f5(this.fragment, (GetOnlineUserDocumentResponse) obj);
            case 1:
                return ProfileDocumentShowNationalCardPhotoFragment.c5(this.fragment, (GetOnlineUserDocumentResponse) obj);
            default:
                return ProfileDocumentShowNationalCardPhotoFragment.b5(this.fragment, (ChangeUserDocumentInfoType) obj);
        }
    }
}
