/*
 * Wraps a LoanTypeSelectionFragment as a one-argument ValueCallback that dispatches to six static
 * fragment handlers. kind picks both the handler and the type the argument is cast to, so one
 * class serves several observers with different payloads.
 */
package digital.neobank.features.loans;

import callbacktypes.ValueCallback;

import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.advanceMoney.LoanTypes;
import digital.neobank.features.loans.installmentLoan.LoanInfoResponse;

public final class LoanTypeSelectionCallback implements ValueCallback {
    public final LoanTypeSelectionFragment fragment;
    public final int kind;

    public LoanTypeSelectionCallback(LoanTypeSelectionFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0) {
        // Expected payloads are Boolean for kind 0, LoanTypes for kinds 1 and 2, LoanInfoResponse
        // for kinds 3 and 4, and GeneralLoanTypesResponseDto for any other kind. Each cast sits in
        // its own case, so a mismatched payload throws ClassCastException only when that case
        // runs.
        switch (kind) {
            case 0:
                return LoanTypeSelectionFragment.onRefreshSignal(fragment, (Boolean) arg0);
            case 1:
                return LoanTypeSelectionFragment.onTypesLoaded(fragment, (LoanTypes) arg0);
            case 2:
                return LoanTypeSelectionFragment.onAdditionalInfoClicked(fragment, (LoanTypes) arg0);
            case 3:
                return LoanTypeSelectionFragment.onVaminoNavigation(fragment, (LoanInfoResponse) arg0);
            case 4:
                return LoanTypeSelectionFragment.onInstallmentRequestSuccess(fragment, (LoanInfoResponse) arg0);
            default:
                return LoanTypeSelectionFragment.onGeneralTypesLoaded(fragment, (GeneralLoanTypesResponseDto) arg0);
        }
    }
}
