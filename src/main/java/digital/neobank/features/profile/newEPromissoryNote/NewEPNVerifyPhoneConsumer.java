/*
 * Feeds single values into NewEPNVerifyPhoneFragment's handlers, choosing the handler and the cast
 * by the id given at construction: loading state, resend availability, timer ticks, phone number,
 * failures, completion, OTP text, server errors and verify failure.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class NewEPNVerifyPhoneConsumer implements CallbackTypes.ValueCallback {
    public final int id;
    public final NewEPNVerifyPhoneFragment fragment;

    public NewEPNVerifyPhoneConsumer(NewEPNVerifyPhoneFragment newEPNVerifyPhoneFragment, int id) {
        this.id = id;
        this.fragment = newEPNVerifyPhoneFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Boolean and Long casts keep the boxed type, so a null value reaches the handler
                // unchanged.
                return NewEPNVerifyPhoneFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 1:
                return NewEPNVerifyPhoneFragment.onResendAvailabilityChanged(this.fragment, (Boolean) obj);
            case 2:
                return NewEPNVerifyPhoneFragment.onTimerTick(this.fragment, (Long) obj);
            case 3:
                return NewEPNVerifyPhoneFragment.onPhoneNumberLoaded(this.fragment, (String) obj);
            case 4:
                return NewEPNVerifyPhoneFragment.onRequestFailure(this.fragment, (Failure) obj);
            case 5:
                // Void has no instances, so only null passes this cast; anything else throws
                // ClassCastException.
                return NewEPNVerifyPhoneFragment.onVerifyCompleted(this.fragment, (Void) obj);
            case 6:
                return NewEPNVerifyPhoneFragment.onOtpCodeChanged(this.fragment, (String) obj);
            case 7:
                return NewEPNVerifyPhoneFragment.onServerError(this.fragment, (GeneralServerError) obj);
            default:
                // Id 8 and any unmatched id treat the value as a Failure.
                return NewEPNVerifyPhoneFragment.onVerifyFailure(this.fragment, (Failure) obj);
        }
    }
}
