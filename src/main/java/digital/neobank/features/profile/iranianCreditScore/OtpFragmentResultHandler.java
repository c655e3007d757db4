/*
 * Connects six one-argument callbacks from the OTP screen to static methods on
 * IranianCreditScoreOtpFragment, selecting by the index fixed at construction. invoke casts the
 * value to the type its handler takes, so each observer must be created with the index matching
 * what it emits.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.features.broker.BrokerCancellationOtpResponse;

public final class OtpFragmentResultHandler implements Function1 {

    public final IranianCreditScoreOtpFragment fragment;
    // selects which fragment callback this instance forwards to
    public final int index;

    public OtpFragmentResultHandler(IranianCreditScoreOtpFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            // The Void cast lets only null through, so this branch expects a signal without a
            // payload.
            case 0:
                return IranianCreditScoreOtpFragment.handleSmsListeningStart(this.fragment, (Void) value);
            case 1:
                return IranianCreditScoreOtpFragment.handleFailure(this.fragment, (Failure) value);
            case 2:
                return IranianCreditScoreOtpFragment.handleVerifyFailure(this.fragment, (Failure) value);
            case 3:
                return IranianCreditScoreOtpFragment.handleOtpResponse(this.fragment, (BrokerCancellationOtpResponse) value);
            case 4:
                return IranianCreditScoreOtpFragment.handleResendToggle(this.fragment, (Boolean) value);
            // Index 5 and every higher value take a Long.
            default:
                return IranianCreditScoreOtpFragment.handleCountdownTick(this.fragment, (Long) value);
        }
    }
}
