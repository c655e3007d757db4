/*
 * Zero-argument callback for the transaction SMS OTP screen. It calls one of five static fragment
 * handlers, chosen by index, and returns that handler's result: resend click, disable, resend
 * request, cancel or voice code.
 */
package digital.neobank.features.profile;

public final class ProfileTransactionSmsOtpSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ProfileTransactionSmsOtpVerifyFragment fragment;

    public ProfileTransactionSmsOtpSupplier(ProfileTransactionSmsOtpVerifyFragment profileTransactionSmsOtpVerifyFragment, int i) {
        this.index = i;
        this.fragment = profileTransactionSmsOtpVerifyFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProfileTransactionSmsOtpVerifyFragment.onResendClickedBridge(this.fragment);
            case 1:
                return ProfileTransactionSmsOtpVerifyFragment.onDisableBridge(this.fragment);
            case 2:
                return ProfileTransactionSmsOtpVerifyFragment.onResendRequestedBridge(this.fragment);
            case 3:
                return ProfileTransactionSmsOtpVerifyFragment.onCancelBridge(this.fragment);
            // Index 4 and every index outside 0 to 3 reach the voice code handler.
            default:
                return ProfileTransactionSmsOtpVerifyFragment.onVoiceCodeBridge(this.fragment);
        }
    }
}
