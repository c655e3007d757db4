/*
 * Routes one-argument callbacks to static handlers of SignUpVerifyNewPhoneNumberFragment. It picks
 * the handler by the caseId given at construction and casts the incoming value to that handler's
 * parameter type. The values cover failures, a general server error, Boolean visibility and resend
 * flags, Long timer ticks, and String messages or phone numbers.
 */
package digital.neobank.features.register;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import kotlin.jvm.functions.Function1;

public final class SignUpVerifyNewPhoneNumberFragmentErrorCallback implements Function1 {
    public final int caseId;
    public final SignUpVerifyNewPhoneNumberFragment fragment;

    public SignUpVerifyNewPhoneNumberFragmentErrorCallback(SignUpVerifyNewPhoneNumberFragment signUpVerifyNewPhoneNumberFragment, int i) {
        this.caseId = i;
        this.fragment = signUpVerifyNewPhoneNumberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong type for its case throws ClassCastException. Case 11 and any other
        // unmatched id reach forwardServerError.
        switch (this.caseId) {
            case 0:
                return SignUpVerifyNewPhoneNumberFragment.forwardRequestFailed(this.fragment, (Failure) obj);
            case 1:
                return SignUpVerifyNewPhoneNumberFragment.forwardResendVisibility(this.fragment, (Boolean) obj);
            case 2:
                return SignUpVerifyNewPhoneNumberFragment.forwardVisibility(this.fragment, (Boolean) obj);
            case 3:
                return SignUpVerifyNewPhoneNumberFragment.forwardShowTimerTick(this.fragment, (Long) obj);
            case 4:
                return SignUpVerifyNewPhoneNumberFragment.forwardTimerTick(this.fragment, (Long) obj);
            case 5:
                return SignUpVerifyNewPhoneNumberFragment.forwardShowPhoneNumber(this.fragment, (String) obj);
            case 6:
                return SignUpVerifyNewPhoneNumberFragment.forwardFailure(this.fragment, (Failure) obj);
            case 7:
                // Void has no instances outside reflection, so only null passes this cast, and
                // this case works only when invoked with null.
                return SignUpVerifyNewPhoneNumberFragment.forwardStartSmsReceiver(this.fragment, (Void) obj);
            case 8:
                return SignUpVerifyNewPhoneNumberFragment.forwardResendReset(this.fragment, (Boolean) obj);
            case 9:
                return SignUpVerifyNewPhoneNumberFragment.forwardResendFlag(this.fragment, (Boolean) obj);
            case 10:
                return SignUpVerifyNewPhoneNumberFragment.forwardShowMessage(this.fragment, (String) obj);
            default:
                return SignUpVerifyNewPhoneNumberFragment.forwardServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
