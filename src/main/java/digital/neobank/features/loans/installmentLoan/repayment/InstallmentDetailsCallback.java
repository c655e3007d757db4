/*
 * Passes a one-argument callback on to one of four static handlers on
 * InstallmentLoanRepaymentInstallmentDetailsFragment. The integer fixed at construction picks the
 * handler, and each handler gets the held fragment plus the argument cast to the type it expects.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.UserRequestHistoryResponse;

public final class InstallmentDetailsCallback implements Z3.l_2 {
    public final InstallmentLoanRepaymentInstallmentDetailsFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public InstallmentDetailsCallback(InstallmentLoanRepaymentInstallmentDetailsFragment installmentLoanRepaymentInstallmentDetailsFragment, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanRepaymentInstallmentDetailsFragment;
    }

    @Override
    public final Object invoke(Object p) {
        // Cases 0, 1 and 2 run the onRefreshTriggered, onHistoryLoaded and onFailure handlers. Any
        // other value, negatives included, goes to the server-error handler. Each cast throws
        // ClassCastException if the argument has the wrong type, for example a Failure sent to
        // case 0.
        switch (this.switching_field) {
            case 0:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onRefreshTriggered$lambda$10(this.fragment, (Boolean) p);
            case 1:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onHistoryLoaded$lambda$7(this.fragment, (UserRequestHistoryResponse) p);
            case 2:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onFailure$lambda$14(this.fragment, (Failure) p);
            default:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onErrorResponse$lambda$15(this.fragment, (GeneralServerError) p);
        }
    }
}
