/*
 * Routes a one-argument Kotlin callback into the phone verification fragment by kind, and each
 * kind has its own value type. Kind 0 takes a Failure, 1 a Void, 2 a GeneralServerError, 3 a
 * Boolean and 4 a Long. Any other kind takes a String for onPhoneNumberChanged.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import kotlin.jvm.functions.Function1;

public final class DigitalSignatureVerifyPhoneNumberHandler implements Function1 {
    public final int kind;
    public final DigitalSignatureVerifyPhoneNumberFragment fragment;

    public DigitalSignatureVerifyPhoneNumberHandler(DigitalSignatureVerifyPhoneNumberFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return DigitalSignatureVerifyPhoneNumberFragment.onFailure(fragment, (Failure) value);
            case 1:
                // A Void reference can only be null, so this branch carries no data and only
                // signals that the event happened.
                return DigitalSignatureVerifyPhoneNumberFragment.onSmsReceived(fragment, (Void) value);
            case 2:
                return DigitalSignatureVerifyPhoneNumberFragment.onVerifyError(fragment, (GeneralServerError) value);
            case 3:
                return DigitalSignatureVerifyPhoneNumberFragment.onCallOptionChanged(fragment, (Boolean) value);
            case 4:
                // The cast is to the boxed Long, so the callback must supply a java.lang.Long; an
                // Integer would fail the cast.
                return DigitalSignatureVerifyPhoneNumberFragment.onTimerTick(fragment, (Long) value);
            default:
                return DigitalSignatureVerifyPhoneNumberFragment.onPhoneNumberChanged(fragment, (String) value);
        }
    }
}
