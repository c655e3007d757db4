/*
 * Routes a single value to one of four handlers on TermDepositSamaCheckInquiryFragment, chosen by
 * an int fixed at construction. The handlers take a server error, a failure, a loaded debt status,
 * or an Integer debt-status failure. invoke casts the value to the type its branch expects and
 * returns the handler's result.
 */
package digital.neobank.features.broker.termDeposit.inquiry;

import functions.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse;

public final class TermDepositSamaCheckInquiryCallback implements ValueCallback {
    /**
     * Values 0 to 2 each pick a specific branch; 3 and any other value reach the Integer handler.
     */
    public final int variant;
    public final TermDepositSamaCheckInquiryFragment report;

    public TermDepositSamaCheckInquiryCallback(TermDepositSamaCheckInquiryFragment termDepositSamaCheckInquiryFragment, int i) {
        this.variant = i;
        this.report = termDepositSamaCheckInquiryFragment;
    }

    // The variant selects which handler receives the value.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return TermDepositSamaCheckInquiryFragment.onServerError(this.report, (GeneralServerError) obj);
            case 1:
                return TermDepositSamaCheckInquiryFragment.onFailure(this.report, (Failure) obj);
            case 2:
                return TermDepositSamaCheckInquiryFragment.DebtStatusObserver.onDebtStatusLoaded(this.report, (CustomerDebtStatusResponse) obj);
            default:
                // A value of any type other than Integer makes this cast throw ClassCastException.
                return TermDepositSamaCheckInquiryFragment.DebtStatusObserver.onDebtStatusFailed(this.report, (Integer) obj);
        }
    }
}
