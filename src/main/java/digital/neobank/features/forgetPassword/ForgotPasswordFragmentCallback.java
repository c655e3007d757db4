/*
 * Passes one value to a ForgotPasswordFragment handler chosen by a selector fixed at construction.
 * The value is cast to that handler's type: a Boolean for the locale toggle, a GeneralServerError,
 * a Failure, or one of two request result types.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ForgotPasswordFragmentCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordFragmentCallback(ForgotPasswordFragment forgotPasswordFragment, int i) {
        this.classId = i;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Casting to Boolean accepts null, so a null value reaches onLocaleToggled
                // unchanged.
                return ForgotPasswordFragment.onLocaleToggled(this.fragment, (Boolean) obj);
            case 1:
                return ForgotPasswordFragment.onServerError(this.fragment, (GeneralServerError) obj);
            case 2:
                return ForgotPasswordFragment.onOtpFailure(this.fragment, (Failure) obj);
            case 3:
                return ForgotPasswordFragment.onLastRequestResult(this.fragment, (RequestLastForgotPasswordResult) obj);
            case 4:
                return ForgotPasswordFragment.onRequestFailure(this.fragment, (Failure) obj);
            // Selector 5 and any unlisted value, negatives included, expect a
            // RequestForgotPasswordResult.
            default:
                return ForgotPasswordFragment.onRequestResult(this.fragment, (RequestForgotPasswordResult) obj);
        }
    }
}
