/*
 * Wraps a LoansMainPageFragment as a no-argument callback that serves as the click handler for
 * eight actions, one instance per kind.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

public final class LoansMainPageSupplier implements NoArgCallback {
    public final LoansMainPageFragment fragment;
    public final int kind;

    public LoansMainPageSupplier(LoansMainPageFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke() {
        // Kinds 0 through 6 map in order to request loan, loan info, repayment, guarantee,
        // history, overview and installment details. Every other value, 7 or otherwise, runs
        // onLoanTypesClicked.
        switch (kind) {
            case 0:
                return LoansMainPageFragment.onRequestLoanClicked(fragment);
            case 1:
                return LoansMainPageFragment.onLoanInfoClicked(fragment);
            case 2:
                return LoansMainPageFragment.onRepaymentClicked(fragment);
            case 3:
                return LoansMainPageFragment.onGuaranteeClicked(fragment);
            case 4:
                return LoansMainPageFragment.onHistoryClicked(fragment);
            case 5:
                return LoansMainPageFragment.onOverviewClicked(fragment);
            case 6:
                return LoansMainPageFragment.onInstallmentDetailsClicked(fragment);
            default:
                return LoansMainPageFragment.onLoanTypesClicked(fragment);
        }
    }
}
