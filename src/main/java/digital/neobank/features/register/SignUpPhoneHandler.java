/*
 * Sends single-argument callbacks from SignUpPhoneFragment to static handlers picked by the caseId
 * given at construction. These cover failures, loading state, verification state, and phone-number
 * validation by the nested PhoneTextWatcher.
 */
package digital.neobank.features.register;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;

public final class SignUpPhoneHandler implements ValueCallback {
    public final int caseId;
    public final SignUpPhoneFragment fragment;

    public SignUpPhoneHandler(SignUpPhoneFragment signUpPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = signUpPhoneFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Ids 1 and 2 both cast to Boolean and pass the boxed value on, which may be null.
        switch (this.caseId) {
            case 0:
                return SignUpPhoneFragment.onFailure(this.fragment, (Failure) obj);
            case 1:
                return SignUpPhoneFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 2:
                return SignUpPhoneFragment.onVerificationStateChanged(this.fragment, (Boolean) obj);
            default:
                // Handles ids 3 and above and negative ids. Here the value is unboxed, so a null
                // Boolean throws NullPointerException instead of reaching the fragment.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return SignUpPhoneFragment.PhoneTextWatcher.onPhoneNumberValidated(this.fragment, booleanValue);
        }
    }
}
