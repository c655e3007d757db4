/*
 * Casts its single argument to the type the selected handler takes (String, Failure or
 * GeneralServerError) and returns whatever that handler returns. The stored fragment is passed
 * along as the first argument.
 */
package digital.neobank.features.profile.document.nationalCard;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/**
 * Routes Function1 results to static handlers on the smart card input fragment, chosen by
 * callbackId.
 */
public final class SmartNationalCardInputCallback implements Function1 {
    public final int callbackId;
    public final ProfileDocumentSmartNationalCardInputFragment fragment;

    public SmartNationalCardInputCallback(ProfileDocumentSmartNationalCardInputFragment profileDocumentSmartNationalCardInputFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = profileDocumentSmartNationalCardInputFragment;
    }

    @Override // callbacks.Function1
    public final Object invoke(Object obj) {
        // Ids other than 0 and 1 all go to b5 with a GeneralServerError cast. An argument of the
        // wrong type throws ClassCastException before the handler is called.
        switch (this.callbackId) {
            case 0:
                return ProfileDocumentSmartNationalCardInputFragment.d5(this.fragment, (String) obj);
            case 1:
                return ProfileDocumentSmartNationalCardInputFragment.f5(this.fragment, (Failure) obj);
            default:
                return ProfileDocumentSmartNationalCardInputFragment.b5(this.fragment, (GeneralServerError) obj);
        }
    }
}
