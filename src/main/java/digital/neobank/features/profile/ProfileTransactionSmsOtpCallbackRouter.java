/*
 * Routes one-argument callbacks from the transaction SMS OTP screen to static
 * ProfileTransactionSmsOtpVerifyFragment handlers, passing the stored fragment and the cast
 * payload. The index picks among a receiver signal, a verify failure, an OTP response, a busy
 * state, a server error, two timer ticks, resend visibility and a general failure. The general
 * failure is also the default for unmatched indexes.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.core.util.OtpTransactionSmsResponse;

public final class ProfileTransactionSmsOtpCallbackRouter implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileTransactionSmsOtpVerifyFragment fragment;

    public ProfileTransactionSmsOtpCallbackRouter(ProfileTransactionSmsOtpVerifyFragment profileTransactionSmsOtpVerifyFragment, int i) {
        this.index = i;
        this.fragment = profileTransactionSmsOtpVerifyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // A cast to Void only lets null through, so this branch expects a null payload;
                // any other object throws ClassCastException.
                return ProfileTransactionSmsOtpVerifyFragment.onReceiverBridge(this.fragment, (Void) obj);
            case 1:
                return ProfileTransactionSmsOtpVerifyFragment.onVerifyFailure(this.fragment, (Failure) obj);
            case 2:
                return ProfileTransactionSmsOtpVerifyFragment.onOtpResponseBridge(this.fragment, (OtpTransactionSmsResponse) obj);
            case 3:
                return ProfileTransactionSmsOtpVerifyFragment.onBusyChanged(this.fragment, (Boolean) obj);
            case 4:
                return ProfileTransactionSmsOtpVerifyFragment.onServerErrorBridge(this.fragment, (GeneralServerError) obj);
            case 5:
                // Cases 5 and 7 both take Long values but reach different handlers, so the two
                // timer streams need distinct indexes.
                return ProfileTransactionSmsOtpVerifyFragment.onTimerTick(this.fragment, (Long) obj);
            case 6:
                return ProfileTransactionSmsOtpVerifyFragment.onResendVisibilityChanged(this.fragment, (Boolean) obj);
            case 7:
                return ProfileTransactionSmsOtpVerifyFragment.onTimerDisplayTick(this.fragment, (Long) obj);
            default:
                // Index 8 and any unmatched index treat obj as a Failure.
                return ProfileTransactionSmsOtpVerifyFragment.onFailureBridge(this.fragment, (Failure) obj);
        }
    }
}
