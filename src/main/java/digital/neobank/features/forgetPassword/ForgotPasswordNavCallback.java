/*
 * Adapts one ForgetPasswordViewModel to the one-argument callback interface, with $swapping
 * choosing which static bridge on the view model's nested types receives the value. Codes 0 and 1
 * send a Failure or UserConfigurationDto to the user-configuration bridges. Codes 2 and 3 send a
 * Failure or RequestForgotPasswordResult to the forgot-password request bridges. Every other code
 * passes the raw value to the OTP validation success bridge.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.UserConfigurationDto;

public final class ForgotPasswordNavCallback implements CallbackTypes.ValueCallback {
    public final int $swapping;
    public final ForgetPasswordViewModel $viewModel;

    public ForgotPasswordNavCallback(ForgetPasswordViewModel forgetPasswordViewModel, int i) {
        this.$swapping = i;
        this.$viewModel = forgetPasswordViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each case casts p0 before the call, so a value of the wrong type throws
        // ClassCastException here instead of reaching a bridge.
        switch (this.$swapping) {
            case 0:
                return ForgetPasswordViewModel.UserConfigCoroutine.failureBridge(this.$viewModel, (Failure) p0);
            case 1:
                return ForgetPasswordViewModel.UserConfigCoroutine.successBridge(this.$viewModel, (UserConfigurationDto) p0);
            case 2:
                return ForgetPasswordViewModel.RequestForgetPasswordCoroutine.failureBridge(this.$viewModel, (Failure) p0);
            case 3:
                return ForgetPasswordViewModel.RequestForgetPasswordCoroutine.successBridge(this.$viewModel, (RequestForgotPasswordResult) p0);
            default:
                return ForgetPasswordViewModel.ValidateOtpCoroutine.successBridge(this.$viewModel, p0);
        }
    }
}
