/*
 * Turns SignUpPhoneFragment into a no-argument callback. Its fixed caseId picks between
 * onSubmitClicked, onTermsClicked and onBackClicked.
 */
package digital.neobank.features.register;

import CallbackTypes.NoArgCallback;

public final class SignUpPhoneActionHandler implements NoArgCallback {
    public final int caseId;
    public final SignUpPhoneFragment fragment;

    public SignUpPhoneActionHandler(SignUpPhoneFragment signUpPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = signUpPhoneFragment;
    }

    @Override // CallbackTypes.NoArgCallback
    public final Object invoke() {
        // 0 submits and 1 opens terms. Any other id, such as 2 or -1, goes back.
        switch (this.caseId) {
            case 0:
                return SignUpPhoneFragment.onSubmitClicked(this.fragment);
            case 1:
                return SignUpPhoneFragment.onTermsClicked(this.fragment);
            default:
                return SignUpPhoneFragment.onBackClicked(this.fragment);
        }
    }
}
