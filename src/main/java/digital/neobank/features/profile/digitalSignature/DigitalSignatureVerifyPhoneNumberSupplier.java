/*
 * Adapts a no-argument Kotlin callback to one of six actions of the phone verification fragment.
 * Kinds 0 to 4 each select one action, and every other value goes to onOtpCompleted.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function0;

public final class DigitalSignatureVerifyPhoneNumberSupplier implements Function0 {
    public final int kind;
    public final DigitalSignatureVerifyPhoneNumberFragment fragment;

    public DigitalSignatureVerifyPhoneNumberSupplier(DigitalSignatureVerifyPhoneNumberFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // For example, kind 2 calls onBackPressedAction, while kinds 5 and 9 both reach
        // onOtpCompleted. The call's return value becomes the callback result.
        switch (kind) {
            case 0:
                return DigitalSignatureVerifyPhoneNumberFragment.onResendAction(fragment);
            case 1:
                return DigitalSignatureVerifyPhoneNumberFragment.onSubmitResendAction(fragment);
            case 2:
                return DigitalSignatureVerifyPhoneNumberFragment.onBackPressedAction(fragment);
            case 3:
                return DigitalSignatureVerifyPhoneNumberFragment.onVerifyEnabledChanged(fragment);
            case 4:
                return DigitalSignatureVerifyPhoneNumberFragment.onRetryAfterFailureAction(fragment);
            default:
                return DigitalSignatureVerifyPhoneNumberFragment.onOtpCompleted(fragment);
        }
    }
}
