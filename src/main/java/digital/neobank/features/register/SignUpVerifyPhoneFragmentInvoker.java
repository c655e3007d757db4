/*
 * Wraps no-argument static actions of SignUpVerifyPhoneFragment as Kotlin Function0 instances
 * selected by caseId. The actions include resending the code by call or SMS, reacting to the
 * verify click and refreshing the verify button.
 */
package digital.neobank.features.register;

import kotlin.jvm.functions.Function0;

public final class SignUpVerifyPhoneFragmentInvoker implements Function0 {
    public final int caseId;
    public final SignUpVerifyPhoneFragment fragment;

    public SignUpVerifyPhoneFragmentInvoker(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyPhoneFragment;
    }

    @Override
    public final Object invoke() {
        // Case 4 and every id outside 0 to 3 run navigateBackCallback.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyPhoneFragment.resendCallCodeCallback(this.fragment);
            case 1:
                return SignUpVerifyPhoneFragment.resendSmsCodeCallback(this.fragment);
            case 2:
                return SignUpVerifyPhoneFragment.onVerifyClickedCallback(this.fragment);
            case 3:
                return SignUpVerifyPhoneFragment.refreshVerifyButtonCallback(this.fragment);
            default:
                return SignUpVerifyPhoneFragment.navigateBackCallback(this.fragment);
        }
    }
}
