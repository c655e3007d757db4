/*
 * Adapts a no-argument callback to one of eight static actions on the guarantor step fragment,
 * chosen by the index set at construction, and returns the action's result to the caller.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;

public final class StepFragmentSupplier implements NoArgCallback {

    public final InstallmentLoanGuarantorStepFragment fragment;
    public final int index;

    public StepFragmentSupplier(InstallmentLoanGuarantorStepFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 6 each select one named action; 7 and any value outside 0 to 7 fall to
        // confirmAndRefresh, so an unexpected index runs that action rather than throwing.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorStepFragment.submitStepsRequest(fragment);
            case 1:
                return InstallmentLoanGuarantorStepFragment.openGuarantorFlowAction(fragment);
            case 2:
                return InstallmentLoanGuarantorStepFragment.onCancellationRequested(fragment);
            case 3:
                return InstallmentLoanGuarantorStepFragment.onDismissNavigate(fragment);
            case 4:
                return InstallmentLoanGuarantorStepFragment.navigateToRequestsAction(fragment);
            case 5:
                return InstallmentLoanGuarantorStepFragment.onSummaryRequested(fragment);
            case 6:
                return InstallmentLoanGuarantorStepFragment.onStartFlowRequested(fragment);
            default:
                return InstallmentLoanGuarantorStepFragment.confirmAndRefresh(fragment);
        }
    }
}
