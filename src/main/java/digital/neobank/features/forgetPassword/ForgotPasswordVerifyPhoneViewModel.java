/*
 * Routes single values to static ForgotPasswordVerifyPhoneFragment handlers for one fragment
 * instance, with $swapping fixing the route at construction. Codes 0 to 6 pick, in order, the
 * failure, forgot-password result, flag, time, server error, signal and state handlers. Any other
 * code goes to the text handler.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ForgotPasswordVerifyPhoneViewModel implements CallbackTypes.ValueCallback {
    public final int $swapping;
    public final ForgotPasswordVerifyPhoneFragment $viewModel;

    public ForgotPasswordVerifyPhoneViewModel(ForgotPasswordVerifyPhoneFragment forgotPasswordVerifyPhoneFragment, int i) {
        this.$swapping = i;
        this.$viewModel = forgotPasswordVerifyPhoneFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.$swapping) {
            case 0:
                return ForgotPasswordVerifyPhoneFragment.onFailureReceived(this.$viewModel, (Failure) p0);
            case 1:
                return ForgotPasswordVerifyPhoneFragment.onForgotPasswordRequested(this.$viewModel, (RequestForgotPasswordResult) p0);
            case 2:
                return ForgotPasswordVerifyPhoneFragment.onFlagChanged(this.$viewModel, (Boolean) p0);
            case 3:
                return ForgotPasswordVerifyPhoneFragment.onTimeChanged(this.$viewModel, (Long) p0);
            case 4:
                return ForgotPasswordVerifyPhoneFragment.onServerError(this.$viewModel, (GeneralServerError) p0);
            // The Void cast lets only null through, so this route carries a bare signal with no
            // payload.
            case 5:
                return ForgotPasswordVerifyPhoneFragment.onSignalReceived(this.$viewModel, (Void) p0);
            case 6:
                return ForgotPasswordVerifyPhoneFragment.onStateChanged(this.$viewModel, (Boolean) p0);
            // Any code outside 0 to 6, negative ones included, lands here, so the value must be a
            // String or the cast throws ClassCastException.
            default:
                return ForgotPasswordVerifyPhoneFragment.onTextReceived(this.$viewModel, (String) p0);
        }
    }
}
