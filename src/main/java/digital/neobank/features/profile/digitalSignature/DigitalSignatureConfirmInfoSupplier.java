/*
 * Adapts a no-argument Kotlin callback to the confirm-and-insert-info fragment. Kind 0 calls
 * onSuccessDialogRequested and every other kind calls requestSignature, each with the held
 * fragment.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function0;

public final class DigitalSignatureConfirmInfoSupplier implements Function0 {
    public final int kind;
    public final DigitalSignatureConfirmAndInsertUserInfoFragment fragment;

    public DigitalSignatureConfirmInfoSupplier(DigitalSignatureConfirmAndInsertUserInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The chosen method's return value is handed back unchanged as the callback result.
        switch (kind) {
            case 0:
                return DigitalSignatureConfirmAndInsertUserInfoFragment.onSuccessDialogRequested(fragment);
            default:
                return DigitalSignatureConfirmAndInsertUserInfoFragment.requestSignature(fragment);
        }
    }
}
