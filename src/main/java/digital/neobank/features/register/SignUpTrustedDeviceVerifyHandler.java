/*
 * Sends single-argument callbacks from SignUpTrustedDeviceVerifyPhoneNumberFragment to one of
 * eight static methods, picked by the caseId given at construction. These cover failures, server
 * errors, loading state, timer ticks, the OTP verification result and trusted-device request
 * results.
 */
package digital.neobank.features.register;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class SignUpTrustedDeviceVerifyHandler implements ValueCallback {
    public final int caseId;
    public final SignUpTrustedDeviceVerifyPhoneNumberFragment fragment;

    public SignUpTrustedDeviceVerifyHandler(SignUpTrustedDeviceVerifyPhoneNumberFragment signUpTrustedDeviceVerifyPhoneNumberFragment, int i) {
        this.caseId = i;
        this.fragment = signUpTrustedDeviceVerifyPhoneNumberFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Ids 3 and 7 both take a RequestTrustedDeviceResult but call different methods
        // (onTrustedDeviceRequested and onResendRequested). Swapping those ids changes the
        // behaviour without any cast error.
        switch (this.caseId) {
            case 0:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onFailure(this.fragment, (Failure) obj);
            case 1:
                // The cast to Void passes only for null, so this id must be fed a null value.
                // Anything else throws ClassCastException.
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onOtpResent(this.fragment, (Void) obj);
            case 2:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onServerError(this.fragment, (GeneralServerError) obj);
            case 3:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onTrustedDeviceRequested(this.fragment, (RequestTrustedDeviceResult) obj);
            case 4:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onOtpVerified(this.fragment, (TrustedDeviceVerifyOtpResponseDto) obj);
            case 5:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 6:
                // The tick value stays a boxed Long, so a null passes through to the fragment.
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onTimerTick(this.fragment, (Long) obj);
            // Reached for 7 and for every id outside 0 to 6.
            default:
                return SignUpTrustedDeviceVerifyPhoneNumberFragment.onResendRequested(this.fragment, (RequestTrustedDeviceResult) obj);
        }
    }
}
