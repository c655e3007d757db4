/*
 * Adapts the value-callback interface to five view-model result handlers. They cover biometric
 * setup, user-detail loading and password change. The kind chosen at construction selects the
 * handler, and the incoming value is cast to the result type that handler expects.
 */
package digital.neobank.features.resetPassword;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.UserDetailDto;

import runtime.Unit;

public final class ResetPasswordPresenterCallback implements ValueCallback {
    public final int kind;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordPresenterCallback(ResetPasswordViewModel resetPasswordViewModel, int i) {
        this.kind = i;
        this.viewModel = resetPasswordViewModel;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Boolean is unboxed here, so a null value throws NullPointerException instead
                // of reaching onSetupResult.
                return SetupBiometricAction.onSetupResult(this.viewModel, ((Boolean) obj).booleanValue());
            case 1:
                return LoadUserDetailAction.onUserDetailFailure(this.viewModel, (Failure) obj);
            case 2:
                return LoadUserDetailAction.onUserDetailSuccess(this.viewModel, (UserDetailDto) obj);
            // Kinds 3 and 4 form the failure and success pair of the password change; kinds 1 and
            // 2 do the same for user-detail loading.
            case 3:
                return ChangePasswordAction.onChangeFailure(this.viewModel, (Failure) obj);
            // Any kind besides 0 to 3 arrives here, so the value must then be a Unit.
            default:
                return ChangePasswordAction.onChangeSuccess(this.viewModel, (Unit) obj);
        }
    }
}
