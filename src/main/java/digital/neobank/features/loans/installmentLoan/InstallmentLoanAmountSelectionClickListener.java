/*
 * Routes a view click to one of two static click handlers on
 * InstallmentLoanAmountSelectionFragment, using the fragment and kind fixed at construction.
 */
package digital.neobank.features.loans.installmentLoan;

import android.view.View;

public final class InstallmentLoanAmountSelectionClickListener implements View.OnClickListener {
    public final int kind;

    public final InstallmentLoanAmountSelectionFragment fragment;

    public InstallmentLoanAmountSelectionClickListener(InstallmentLoanAmountSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reaches the first-page handler, and any other kind, negatives included, falls to
        // the second-page handler; the clicked view is passed along in both cases.
        switch (kind) {
            case 0:
                InstallmentLoanAmountSelectionFragment.onFirstPageHandlerClick(this.fragment, view);
                break;
            default:
                InstallmentLoanAmountSelectionFragment.onSecondPageHandlerClick(this.fragment, view);
        }
    }
}
