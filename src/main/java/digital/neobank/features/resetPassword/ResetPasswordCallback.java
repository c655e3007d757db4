/*
 * Routes one value-callback interface to five reset-screen handlers. The kind fixed at
 * construction picks which static handler receives the stored fragment and the incoming value. The
 * value is cast to the type that handler expects.
 */
package digital.neobank.features.resetPassword;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.core.util.UserDetailDto;

public final class ResetPasswordCallback implements ValueCallback {
    public final int kind;
    public final ResetPasswordFragment fragment;

    /**
     * The kind must match the type of value the caller will later pass to invoke, because nothing
     * checks it before the cast.
     */
    public ResetPasswordCallback(ResetPasswordFragment resetPasswordFragment, int i) {
        this.kind = i;
        this.fragment = resetPasswordFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Example: kind 2 casts the value to String and passes it to
        // onPasswordConfirmationChanged; giving that kind a Failure throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ResetPasswordFragment.onResetFailure(this.fragment, (Failure) obj);
            case 1:
                return ResetPasswordFragment.onNewPasswordChanged(this.fragment, (String) obj);
            case 2:
                return ResetPasswordFragment.onPasswordConfirmationChanged(this.fragment, (String) obj);
            case 3:
                return ResetPasswordFragment.onServerError(this.fragment, (GeneralServerError) obj);
            // Every kind other than 0 through 3, negative values included, lands here and treats
            // the value as a UserDetailDto.
            default:
                return BiometricAuthCallback.onUserDetailLoaded(this.fragment, (UserDetailDto) obj);
        }
    }
}
