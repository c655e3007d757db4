/*
 * Maps one callback entry point onto three static handlers of the amount-selection detail
 * fragment. It chooses the handler by an index fixed at construction and passes the fragment along
 * with the cast result.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.CreateAdvanceMoneyResponse;

// Forwards a callback result to the fragment handler selected by routeIndex.
public final class InstallmentLoanAmountSelectionDetailResultRouter implements Z3.l_2 {

    public final InstallmentLoanAmountSelectionDetailFragment fragment;
    /**
     * Fixed per instance: 0 means failure, 1 means a created advance-money response, and any other
     * value means a server error.
     */
    public final int routeIndex;

    public InstallmentLoanAmountSelectionDetailResultRouter(InstallmentLoanAmountSelectionDetailFragment fragment, int index) {
        this.routeIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast to the type the chosen handler expects, so an index paired with the
        // wrong result type throws ClassCastException. The handler's return value is passed back
        // unchanged.
        switch (routeIndex) {
            case 0:
                return InstallmentLoanAmountSelectionDetailFragment.onFailure(fragment, (Failure) value);
            case 1:
                return InstallmentLoanAmountSelectionDetailFragment.onAdvanceMoneyCreated(fragment, (CreateAdvanceMoneyResponse) value);
            default:
                return InstallmentLoanAmountSelectionDetailFragment.onServerError(fragment, (GeneralServerError) value);
        }
    }
}
