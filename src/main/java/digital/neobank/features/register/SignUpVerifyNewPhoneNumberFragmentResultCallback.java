/*
 * Works like the fragment's other callback adapters but also captures a View, passing the
 * fragment, that view and the cast argument to the chosen static handler.
 */
package digital.neobank.features.register;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SignUpVerifyNewPhoneNumberFragmentResultCallback implements Function1 {
    public final int caseId;
    public final SignUpVerifyNewPhoneNumberFragment fragment;
    /**
     * Captured at construction and handed unchanged to every handler, including
     * forwardSignUpSucceededNoView.
     */
    public final View view;

    public SignUpVerifyNewPhoneNumberFragmentResultCallback(SignUpVerifyNewPhoneNumberFragment signUpVerifyNewPhoneNumberFragment, View view, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyNewPhoneNumberFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 2 and any unmatched id run forwardSignUpSucceeded.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyNewPhoneNumberFragment.forwardSignUpSucceededNoView(this.fragment, this.view, (SignUpResposeModel) obj);
            case 1:
                return SignUpVerifyNewPhoneNumberFragment.forwardBindVerifyClick(this.fragment, this.view, (String) obj);
            default:
                return SignUpVerifyNewPhoneNumberFragment.forwardSignUpSucceeded(this.fragment, this.view, (SignUpResposeModel) obj);
        }
    }
}
