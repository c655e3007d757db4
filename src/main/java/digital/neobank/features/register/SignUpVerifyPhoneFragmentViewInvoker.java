/*
 * Captures SignUpVerifyPhoneFragment and a View so that a no-argument lambda can later call
 * requestVerificationCallback or submitVerificationCallback with that view.
 */
package digital.neobank.features.register;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SignUpVerifyPhoneFragmentViewInvoker implements Function0 {
    public final int caseId;
    public final SignUpVerifyPhoneFragment fragment;
    public final View view;

    public SignUpVerifyPhoneFragmentViewInvoker(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, View view, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyPhoneFragment;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Any caseId other than 0, not just 1, selects submitVerificationCallback.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyPhoneFragment.requestVerificationCallback(this.fragment, this.view);
            default:
                return SignUpVerifyPhoneFragment.submitVerificationCallback(this.fragment, this.view);
        }
    }
}
