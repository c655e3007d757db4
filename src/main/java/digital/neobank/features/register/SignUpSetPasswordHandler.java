/*
 * Passes single-argument callbacks from SignUpSetPasswordFragment and its nested
 * BiometricAuthCallback through one ValueCallback type. The caseId given at construction picks the
 * handler and the cast applied to the argument.
 */
package digital.neobank.features.register;

import CallbackTypes.ValueCallback;

public final class SignUpSetPasswordHandler implements ValueCallback {
    public final int caseId;
    public final SignUpSetPasswordFragment fragment;

    public SignUpSetPasswordHandler(SignUpSetPasswordFragment signUpSetPasswordFragment, int i) {
        this.caseId = i;
        this.fragment = signUpSetPasswordFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Ids 0, 1 and 3 all cast to String but call different methods, so mixing up those ids
        // sends the right type to the wrong handler with no error. A mismatched type throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                return SignUpSetPasswordFragment.onPasswordChanged(this.fragment, (String) obj);
            case 1:
                return SignUpSetPasswordFragment.onRepeatPasswordChanged(this.fragment, (String) obj);
            case 2:
                return SignUpSetPasswordFragment.onPasswordSet(this.fragment, (SetPasswordResultDto) obj);
            case 3:
                return SignUpSetPasswordFragment.BiometricAuthCallback.onAuthenticationError(this.fragment, (String) obj);
            // Covers 4 and every unmatched id. The Boolean stays boxed, so null reaches
            // onAuthenticationResult.
            default:
                return SignUpSetPasswordFragment.BiometricAuthCallback.onAuthenticationResult(this.fragment, (Boolean) obj);
        }
    }
}
