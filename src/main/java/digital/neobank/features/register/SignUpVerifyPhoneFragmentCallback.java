/*
 * Routes one-argument callbacks to static handlers on SignUpVerifyPhoneFragment, chosen by the
 * caseId set at construction. The values cover a UserConfigurationDto, server errors and failures,
 * Boolean resend flags, Long timer ticks, the phone number string and the SMS receiver start.
 */
package digital.neobank.features.register;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.UserConfigurationDto;

import kotlin.jvm.functions.Function1;

public final class SignUpVerifyPhoneFragmentCallback implements Function1 {
    public final int caseId;
    public final SignUpVerifyPhoneFragment fragment;

    public SignUpVerifyPhoneFragmentCallback(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyPhoneFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument before calling, so a mismatched type throws
        // ClassCastException. Case 8 and unmatched ids reach startSmsReceiverCallback, whose Void
        // cast lets only null through.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyPhoneFragment.navigateToMainCallback(this.fragment, (UserConfigurationDto) obj);
            case 1:
                return SignUpVerifyPhoneFragment.showServerErrorDialogCallback(this.fragment, (GeneralServerError) obj);
            case 2:
                return SignUpVerifyPhoneFragment.onVerifyFailedCallback(this.fragment, (Failure) obj);
            case 3:
                return SignUpVerifyPhoneFragment.onResendRequestedCallback(this.fragment, (Boolean) obj);
            case 4:
                return SignUpVerifyPhoneFragment.onResendStateChangedCallback(this.fragment, (Boolean) obj);
            case 5:
                return SignUpVerifyPhoneFragment.onTimerTickCallback(this.fragment, (Long) obj);
            case 6:
                return SignUpVerifyPhoneFragment.showPhoneNumberCallback(this.fragment, (String) obj);
            case 7:
                return SignUpVerifyPhoneFragment.showFailureCallback(this.fragment, (Failure) obj);
            default:
                return SignUpVerifyPhoneFragment.startSmsReceiverCallback(this.fragment, (Void) obj);
        }
    }
}
