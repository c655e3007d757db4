/*
 * Wraps a LoansMainPageFragment as a one-argument ValueCallback shared by seven observers. kind
 * picks a static fragment handler and the payload type, and the handler's result is returned.
 */
package digital.neobank.features.loans;

import callbacktypes.ValueCallback;

import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.advanceMoney.GetPendingRequestsCountResponse;
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse;

public final class LoansMainPageCallback implements ValueCallback {
    public final LoansMainPageFragment fragment;
    public final int kind;

    public LoansMainPageCallback(LoansMainPageFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0) {
        // Only the default branch uses this unboxed value.
        int value;
        // Payloads by kind are LoanInfoResponse for 0 and 2, Boolean for 1 and 3,
        // GeneralLoanTypesResponseDto for 4 and GetPendingRequestsCountResponse for 5. Any other
        // value takes an Integer tab index. A wrong type throws ClassCastException only in its own
        // case.
        switch (kind) {
            case 0:
                return LoansMainPageFragment.onLoanInfoReceived(fragment, (LoanInfoResponse) arg0);
            case 1:
                return LoansMainPageFragment.onLoadingChanged(fragment, (Boolean) arg0);
            case 2:
                return LoansMainPageFragment.onInstallmentLoanInfoReceived(fragment, (LoanInfoResponse) arg0);
            case 3:
                return LoansMainPageFragment.onRefreshSignal(fragment, (Boolean) arg0);
            case 4:
                return LoansMainPageFragment.onGeneralTypesLoaded(fragment, (GeneralLoanTypesResponseDto) arg0);
            case 5:
                return LoansMainPageFragment.onPendingRequestsCountLoaded(fragment, (GetPendingRequestsCountResponse) arg0);
            default:
                // A null payload throws NullPointerException here on unboxing, unlike the
                // object-typed cases, which pass null through.
                value = ((Integer) arg0).intValue();
                return LoansMainPageFragment.onTabSelected(fragment, value);
        }
    }
}
