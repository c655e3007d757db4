/*
 * Passes the fragment, a captured View and the cast argument to one of two
 * SignUpVerifyPhoneFragment handlers.
 */
package digital.neobank.features.register;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SignUpVerifyPhoneFragmentResultCallback implements Function1 {
    public final int caseId;
    public final SignUpVerifyPhoneFragment fragment;
    public final View view;

    public SignUpVerifyPhoneFragmentResultCallback(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, View view, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyPhoneFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only caseId 0 reaches bindVerifyListenersCallback with a Boolean. Every other id treats
        // the argument as a SignUpResposeModel and calls onSignUpSuccessCallback.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyPhoneFragment.bindVerifyListenersCallback(this.fragment, this.view, (Boolean) obj);
            default:
                return SignUpVerifyPhoneFragment.onSignUpSuccessCallback(this.fragment, this.view, (SignUpResposeModel) obj);
        }
    }
}
