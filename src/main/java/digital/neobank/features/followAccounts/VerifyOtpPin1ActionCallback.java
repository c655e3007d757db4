/*
 * Runs one of four no-argument handlers on FollowOpenAccountVerifyOtpPin1Fragment, selected by the
 * tag given at construction, and returns that handler's result.
 */
package digital.neobank.features.followAccounts;

public final class VerifyOtpPin1ActionCallback implements CallbackTypes.NoArgCallback {
    public final int tag;
    public final FollowOpenAccountVerifyOtpPin1Fragment fragment;

    public VerifyOtpPin1ActionCallback(FollowOpenAccountVerifyOtpPin1Fragment followOpenAccountVerifyOtpPin1Fragment, int i) {
        this.tag = i;
        this.fragment = followOpenAccountVerifyOtpPin1Fragment;
    }

    @Override
    public final Object invoke() {
        // Tags 0, 1 and 2 call resetConfirmButtonAction, resendOtpAction and
        // updateConfirmButtonStateAction, and any other tag calls retryOtpAction.
        switch (this.tag) {
            case 0:
                return FollowOpenAccountVerifyOtpPin1Fragment.resetConfirmButtonAction(this.fragment);
            case 1:
                return FollowOpenAccountVerifyOtpPin1Fragment.resendOtpAction(this.fragment);
            case 2:
                return FollowOpenAccountVerifyOtpPin1Fragment.updateConfirmButtonStateAction(this.fragment);
            default:
                return FollowOpenAccountVerifyOtpPin1Fragment.retryOtpAction(this.fragment);
        }
    }
}
