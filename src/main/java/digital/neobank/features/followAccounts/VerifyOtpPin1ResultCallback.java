/*
 * Forwards one value to one of four static handlers on FollowOpenAccountVerifyOtpPin1Fragment,
 * picked by the tag fixed at construction, and returns the handler's result.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class VerifyOtpPin1ResultCallback implements CallbackTypes.ValueCallback {
    public final int tag;
    public final FollowOpenAccountVerifyOtpPin1Fragment fragment;

    public VerifyOtpPin1ResultCallback(FollowOpenAccountVerifyOtpPin1Fragment followOpenAccountVerifyOtpPin1Fragment, int i) {
        this.tag = i;
        this.fragment = followOpenAccountVerifyOtpPin1Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tag 0 casts to Void, so null is the only value it accepts without error. Tag 1 expects a
        // Boolean, tag 2 a Failure, and every other tag a GeneralServerError.
        switch (this.tag) {
            case 0:
                return FollowOpenAccountVerifyOtpPin1Fragment.smsReadyAction(this.fragment, (Void) obj);
            case 1:
                return FollowOpenAccountVerifyOtpPin1Fragment.resendViewsAction(this.fragment, (Boolean) obj);
            case 2:
                return FollowOpenAccountVerifyOtpPin1Fragment.showFailureAction(this.fragment, (Failure) obj);
            default:
                return FollowOpenAccountVerifyOtpPin1Fragment.onServerErrorAction(this.fragment, (GeneralServerError) obj);
        }
    }
}
