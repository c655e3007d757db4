/*
 * Passes a no-argument call, with the held fragment, to a static click handler on
 * InstallmentLoanRepaymentWaitForSettlementInvoiceFragment. switching_field 0 runs
 * handleSubmitClick$lambda$1 and any other value runs handleOkClick$lambda$2.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

public final class WaitForInvoiceAction implements Z3.a_2 {
    public final InstallmentLoanRepaymentWaitForSettlementInvoiceFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public WaitForInvoiceAction(InstallmentLoanRepaymentWaitForSettlementInvoiceFragment installmentLoanRepaymentWaitForSettlementInvoiceFragment, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanRepaymentWaitForSettlementInvoiceFragment;
    }

    @Override
    public final Object invoke() {
        // The selector is read once. Whichever handler runs returns its result unchanged to the
        // caller.
        int i = this.switching_field;
        if (i == 0) {
            return InstallmentLoanRepaymentWaitForSettlementInvoiceFragment.handleSubmitClick$lambda$1(this.fragment);
        }
        return InstallmentLoanRepaymentWaitForSettlementInvoiceFragment.handleOkClick$lambda$2(this.fragment);
    }
}
