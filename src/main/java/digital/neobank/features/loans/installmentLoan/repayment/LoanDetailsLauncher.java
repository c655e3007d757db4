/*
 * Holds a loan and the installment details fragment. When invoked with no argument, it passes both
 * to one of three static handlers on that fragment, chosen by switching_field.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import digital.neobank.features.advanceMoney.LoanResponseInfo;

public final class LoanDetailsLauncher implements Z3.a_2 {
    // Selects which fragment lambda this instance runs.
    public final int switching_field;
    public final InstallmentLoanRepaymentInstallmentDetailsFragment fragment;
    public final LoanResponseInfo $item;

    /**
     * This two-argument constructor fixes switching_field at 0, so these instances always run
     * onSelectLaunchInstallmentLoan$lambda$4.
     */
    public LoanDetailsLauncher(LoanResponseInfo loanResponseInfo, InstallmentLoanRepaymentInstallmentDetailsFragment installmentLoanRepaymentInstallmentDetailsFragment) {
        this.switching_field = 0;
        this.fragment = installmentLoanRepaymentInstallmentDetailsFragment;
        this.$item = loanResponseInfo;
    }

    @Override
    public final Object invoke() {
        // 0 runs the launch handler, 1 runs onLoanInfoAction, and any other value runs
        // onLoanInfoSecondaryAction. The loan is always the first argument.
        switch (this.switching_field) {
            case 0:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onSelectLaunchInstallmentLoan$lambda$4(this.$item, this.fragment);
            case 1:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onLoanInfoAction(this.$item, this.fragment);
            default:
                return InstallmentLoanRepaymentInstallmentDetailsFragment.onLoanInfoSecondaryAction(this.$item, this.fragment);
        }
    }

    /**
     * The three-argument form lets the caller choose the handler. Any value other than 0 or 1
     * selects the secondary action.
     */
    public LoanDetailsLauncher(LoanResponseInfo loanResponseInfo, InstallmentLoanRepaymentInstallmentDetailsFragment installmentLoanRepaymentInstallmentDetailsFragment, int i) {
        this.switching_field = i;
        this.$item = loanResponseInfo;
        this.fragment = installmentLoanRepaymentInstallmentDetailsFragment;
    }
}
