/*
 * Holds an InstallmentLoanSettlementInvoiceFragment and a message string. On a no-argument call it
 * hands both to one of that fragment's static handlers.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

public final class SettlementInvoiceAction implements Z3.a_2 {
    public final String $errorMessage;
    public final InstallmentLoanSettlementInvoiceFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public SettlementInvoiceAction(InstallmentLoanSettlementInvoiceFragment installmentLoanSettlementInvoiceFragment, String str, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanSettlementInvoiceFragment;
        this.$errorMessage = str;
    }

    @Override
    public final Object invoke() {
        // 0 runs showErrorToast$lambda$7 and any other value runs onDownloadRequested$lambda$6.
        // Both receive the same $errorMessage string.
        int i = this.switching_field;
        if (i == 0) {
            return InstallmentLoanSettlementInvoiceFragment.showErrorToast$lambda$7(this.fragment, this.$errorMessage);
        }
        return InstallmentLoanSettlementInvoiceFragment.onDownloadRequested$lambda$6(this.fragment, this.$errorMessage);
    }
}
