/*
 * Adapts a no-argument Kotlin function to one of three static methods on the photo fragment,
 * picked by the callbackId given at construction. Each call passes the stored fragment and returns
 * that method's result.
 */
package digital.neobank.features.profile.document.nationalCard;

import kotlin.jvm.functions.Function0;

public final class NationalCardPhotoFragmentAction implements Function0 {
    public final int callbackId;
    public final ProfileDocumentShowNationalCardPhotoFragment fragment;

    public NationalCardPhotoFragmentAction(ProfileDocumentShowNationalCardPhotoFragment profileDocumentShowNationalCardPhotoFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = profileDocumentShowNationalCardPhotoFragment;
    }

    @Override // callbacks.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return ProfileDocumentShowNationalCardPhotoFragment.d5(this.fragment);
            case 1:
                return ProfileDocumentShowNationalCardPhotoFragment.g5(this.fragment);
            // Any id other than 0 or 1, negative ids included, ends up here at e5.
            default:
                return ProfileDocumentShowNationalCardPhotoFragment.e5(this.fragment);
        }
    }
}
