/*
 * Click listener that forwards the clicked view to one of three static step handlers on the
 * guarantor steps view; it keeps no reference to any fragment, only the index.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import android.view.View;

public final class StepsViewClickListener implements View.OnClickListener {

    public final int index;

    public StepsViewClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 or 1 goes to the third handler.
        switch (index) {
            case 0:
                InstallmentLoanGuarantorStepsView.onFirstStepClick(view);
                return;
            case 1:
                InstallmentLoanGuarantorStepsView.onSecondStepClick(view);
                return;
            default:
                InstallmentLoanGuarantorStepsView.onThirdStepClick(view);
        }
    }
}
