/*
 * Adapts no-argument Kotlin lambdas to static actions on SignUpVerifyNewPhoneNumberFragment:
 * refreshing or enabling the verify control, handling resend, submitting the OTP and navigating
 * back. The caseId, fixed at construction, chooses the action.
 */
package digital.neobank.features.register;

import kotlin.jvm.functions.Function0;

public final class SignUpVerifyNewPhoneNumberFragmentInvoker implements Function0 {
    public final int caseId;
    public final SignUpVerifyNewPhoneNumberFragment fragment;

    public SignUpVerifyNewPhoneNumberFragmentInvoker(SignUpVerifyNewPhoneNumberFragment signUpVerifyNewPhoneNumberFragment, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyNewPhoneNumberFragment;
    }

    @Override
    public final Object invoke() {
        // Case 5 and any caseId outside 0 to 4 run forwardNavigateBack, so a mistyped id turns
        // into a back navigation rather than an error.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyNewPhoneNumberFragment.forwardRefreshVerify(this.fragment);
            case 1:
                return SignUpVerifyNewPhoneNumberFragment.forwardEnableVerify(this.fragment);
            case 2:
                return SignUpVerifyNewPhoneNumberFragment.forwardEnableAndResend(this.fragment);
            case 3:
                return SignUpVerifyNewPhoneNumberFragment.forwardResendClicked(this.fragment);
            case 4:
                return SignUpVerifyNewPhoneNumberFragment.forwardSubmitOtp(this.fragment);
            default:
                return SignUpVerifyNewPhoneNumberFragment.forwardNavigateBack(this.fragment);
        }
    }
}
