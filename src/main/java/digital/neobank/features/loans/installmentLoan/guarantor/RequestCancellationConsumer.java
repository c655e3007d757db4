/*
 * Forwards a single-value callback to one of three static handlers on the request cancellation
 * fragment, chosen by the constructor's index, and returns that handler's result.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.RespondToGuaranteeRequestResponse;

public final class RequestCancellationConsumer implements ValueCallback {

    public final InstallmentLoanGuarantorRequestCancellationFragment fragment;
    public final int index;

    public RequestCancellationConsumer(InstallmentLoanGuarantorRequestCancellationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        // Each branch casts the value first, so a mismatched type throws ClassCastException: 0
        // takes a Failure, 1 a GeneralServerError, and every other index a
        // RespondToGuaranteeRequestResponse passed to the navigation handler.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorRequestCancellationFragment.handleFailure(fragment, (Failure) p);
            case 1:
                return InstallmentLoanGuarantorRequestCancellationFragment.handleServerError(fragment, (GeneralServerError) p);
            default:
                return InstallmentLoanGuarantorRequestCancellationFragment.navigateToRequests(fragment, (RespondToGuaranteeRequestResponse) p);
        }
    }
}
