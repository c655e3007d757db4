/*
 * Sends single-argument callbacks for the Sejam account-change OTP screen to static methods on
 * SejamChangeAccountOtpFragment. The caseId fixed at construction picks one of eight methods.
 * invoke casts the incoming Object to the type that method expects, so each instance must only
 * receive values of the type matching its id.
 */
package digital.neobank.features.profile.sejam;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse;
import digital.neobank.features.broker.ChangeSejamShebaSubmitResponse;

public final class SejamChangeAccountOtpResultHandler implements Function1 {
    public final int caseId;
    public final SejamChangeAccountOtpFragment fragment;

    public SejamChangeAccountOtpResultHandler(SejamChangeAccountOtpFragment sejamChangeAccountOtpFragment, int i) {
        this.caseId = i;
        this.fragment = sejamChangeAccountOtpFragment;
    }

    @Override // CallbackTypes.Function1
    public final Object invoke(Object obj) {
        // Each cast runs before the fragment method. If a value of the wrong type reaches a given
        // id, for example a Long sent to id 3, it throws ClassCastException and the fragment is
        // never called.
        switch (this.caseId) {
            case 0:
                return SejamChangeAccountOtpFragment.onShebaSubmitted(this.fragment, (ChangeSejamShebaSubmitResponse) obj);
            case 1:
                return SejamChangeAccountOtpFragment.onSubmitFailed(this.fragment, (Failure) obj);
            case 2:
                return SejamChangeAccountOtpFragment.onOtpReceived(this.fragment, (ChangeSejamShebaOtpResponse) obj);
            case 3:
                return SejamChangeAccountOtpFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 4:
                return SejamChangeAccountOtpFragment.onTimerTick(this.fragment, (Long) obj);
            case 5:
                return SejamChangeAccountOtpFragment.onOtpFailed(this.fragment, (Failure) obj);
            case 6:
                return SejamChangeAccountOtpFragment.onServerError(this.fragment, (GeneralServerError) obj);
            default:
                // Every id from 7 upward, and any negative id, lands here. The cast to Void
                // succeeds only when obj is null, because no Void instance can normally exist. Any
                // other value throws ClassCastException.
                return SejamChangeAccountOtpFragment.onResendCompleted(this.fragment, (Void) obj);
        }
    }
}
