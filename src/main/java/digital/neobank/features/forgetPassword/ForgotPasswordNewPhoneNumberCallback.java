/*
 * Feeds one value to a ForgotPasswordNewPhoneNumberFragment handler chosen by a selector fixed at
 * construction. The value is cast to one of two request result types, or unboxed as a Boolean.
 */
package digital.neobank.features.forgetPassword;

public final class ForgotPasswordNewPhoneNumberCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final ForgotPasswordNewPhoneNumberFragment fragment;

    public ForgotPasswordNewPhoneNumberCallback(ForgotPasswordNewPhoneNumberFragment forgotPasswordNewPhoneNumberFragment, int i) {
        this.classId = i;
        this.fragment = forgotPasswordNewPhoneNumberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ForgotPasswordNewPhoneNumberFragment.onLastRequestResult(this.fragment, (RequestLastForgotPasswordResult) obj);
            case 1:
                return ForgotPasswordNewPhoneNumberFragment.onRequestResult(this.fragment, (RequestForgotPasswordResult) obj);
            // Any selector other than 0 or 1 unboxes a Boolean. A null value therefore throws
            // NullPointerException from booleanValue rather than failing at the cast.
            default:
                return ForgotPasswordNewPhoneNumberFragment.PhoneNumberWatcher.validateInput(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
