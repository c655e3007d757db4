/*
 * Dispatches one callback entry point to four static handlers of the amount-selection fragment,
 * chosen by an index fixed when the router is built. Each instance binds one fragment and one
 * index through final fields, so handling a different kind of result needs another instance.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.features.advanceMoney.GetInstallmentLoanInitialReceiptInfoResponse;
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse;
import digital.neobank.features.advanceMoney.SettlementPeriodOption;

// Forwards a callback result to the fragment handler selected by routeIndex.
public final class InstallmentLoanAmountSelectionResultRouter implements Z3.l_2 {

    public final InstallmentLoanAmountSelectionFragment fragment;
    /**
     * 0 is the settlement option, 1 the receipt info, 2 the points response, and any other value
     * the products response.
     */
    public final int routeIndex;

    public InstallmentLoanAmountSelectionResultRouter(InstallmentLoanAmountSelectionFragment fragment, int index) {
        this.routeIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (routeIndex) {
            case 0:
                return InstallmentLoanAmountSelectionFragment.onSettlementSelected(fragment, (SettlementPeriodOption) value);
            case 1:
                return InstallmentLoanAmountSelectionFragment.onReceiptInfoResponse(fragment, (GetInstallmentLoanInitialReceiptInfoResponse) value);
            case 2:
                // Case 2 and the default both cast to the same response type. Only the index
                // decides whether the value is handled as points data or as products data.
                return InstallmentLoanAmountSelectionFragment.onPointsResponse(fragment, (GetUserProductsGeneralInfoByLoanTypeResponse) value);
            default:
                return InstallmentLoanAmountSelectionFragment.onProductsResponse(fragment, (GetUserProductsGeneralInfoByLoanTypeResponse) value);
        }
    }
}
