/*
 * Passes observed values into BankCardOtpFragment through one ValueCallback class. The case index
 * given at construction selects among the error, failure, progress and two OTP-result handlers.
 */
package digital.neobank.features.widget;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.core.util.OtpResultDto;

public final class OtpResultCallback implements ValueCallback {
    public OtpResultCallback(BankCardOtpFragment bankCardOtpFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = bankCardOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 3 and the default both take an OtpResultDto but call different handlers, so the
        // index alone decides between showOtpDetails and showOtpCard. The Boolean in case 2 stays
        // boxed and may be null.
        switch (this.caseIndex) {
            case 0:
                return BankCardOtpFragment.showError(this.target, (GeneralServerError) obj);
            case 1:
                return BankCardOtpFragment.showFailure(this.target, (Failure) obj);
            case 2:
                return BankCardOtpFragment.toggleProgress(this.target, (Boolean) obj);
            case 3:
                return BankCardOtpFragment.showOtpDetails(this.target, (OtpResultDto) obj);
            default:
                return BankCardOtpFragment.showOtpCard(this.target, (OtpResultDto) obj);
        }
    }

    public final BankCardOtpFragment target;

    public final int caseIndex;
}
