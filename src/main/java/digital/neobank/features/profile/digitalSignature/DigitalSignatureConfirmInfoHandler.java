/*
 * Adapts a one-argument Kotlin callback to a static method of the confirm-and-insert-info
 * fragment, chosen by kind. Kind 0 passes a new-request response to bindUserInfo. Any other kind
 * passes an upload-CSR response to onVideoSentenceReceived. The held fragment is always the first
 * argument.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function1;

public final class DigitalSignatureConfirmInfoHandler implements Function1 {
    public final int kind;
    public final DigitalSignatureConfirmAndInsertUserInfoFragment fragment;

    public DigitalSignatureConfirmInfoHandler(DigitalSignatureConfirmAndInsertUserInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return DigitalSignatureConfirmAndInsertUserInfoFragment.bindUserInfo(
                        fragment,
                        (NewRequestUserDigitalSignatureResponse) value);
            // Every kind except 0 lands here, so the value must then be an upload-CSR response or
            // the cast throws ClassCastException.
            default:
                return DigitalSignatureConfirmAndInsertUserInfoFragment.onVideoSentenceReceived(
                        fragment,
                        (UploadUserCSRDataDigitalSignatureResponse) value);
        }
    }
}
