/*
 * Sends single-argument callbacks from SignUpInvitationCodeFragment to one of three static
 * methods, picked by the caseId given at construction. invoke casts the argument to Failure,
 * String or GeneralServerError to match.
 */
package digital.neobank.features.register;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class SignUpInvitationCodeHandler implements ValueCallback {
    public final int caseId;
    public final SignUpInvitationCodeFragment fragment;

    public SignUpInvitationCodeHandler(SignUpInvitationCodeFragment signUpInvitationCodeFragment, int i) {
        this.caseId = i;
        this.fragment = signUpInvitationCodeFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Id 0 expects a Failure and id 1 expects a String. Every other id, 2 or higher and also
        // negatives, expects a GeneralServerError. A mismatched value throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return SignUpInvitationCodeFragment.onFailure(this.fragment, (Failure) obj);
            case 1:
                return SignUpInvitationCodeFragment.onInvitationCodeChanged(this.fragment, (String) obj);
            default:
                return SignUpInvitationCodeFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
