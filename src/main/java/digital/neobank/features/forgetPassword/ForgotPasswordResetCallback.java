/*
 * Delivers one value to a ForgotPasswordReSetPasswordFragment handler chosen by a selector fixed
 * at construction. The value is password text, a RequestForgotPasswordWithOTPResult, a
 * GeneralServerError or a Failure, each cast to its handler's type.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ForgotPasswordResetCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final ForgotPasswordReSetPasswordFragment fragment;

    public ForgotPasswordResetCallback(ForgotPasswordReSetPasswordFragment forgotPasswordReSetPasswordFragment, int i) {
        this.classId = i;
        this.fragment = forgotPasswordReSetPasswordFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ForgotPasswordReSetPasswordFragment.onPasswordTextChanged(this.fragment, (String) obj);
            case 1:
                return ForgotPasswordReSetPasswordFragment.onResetResult(this.fragment, (RequestForgotPasswordWithOTPResult) obj);
            case 2:
                return ForgotPasswordReSetPasswordFragment.onServerError(this.fragment, (GeneralServerError) obj);
            // Selector 3 and any unlisted value go to onFailure and need a Failure.
            default:
                return ForgotPasswordReSetPasswordFragment.onFailure(this.fragment, (Failure) obj);
        }
    }
}
