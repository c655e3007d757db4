/*
 * Holds a fragment and an amount string, so a later no-argument call can pass both to the minus or
 * the plus amount handler of InstallmentLoanMultipleInstallmentPaymentFragment.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

public final class PaymentTextAction implements Z3.a_2 {
    public final String $amount;
    public final InstallmentLoanMultipleInstallmentPaymentFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public PaymentTextAction(InstallmentLoanMultipleInstallmentPaymentFragment installmentLoanMultipleInstallmentPaymentFragment, String str, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanMultipleInstallmentPaymentFragment;
        this.$amount = str;
    }

    @Override
    public final Object invoke() {
        // 0 selects minusAmountAction$lambda$9 and any other value selects
        // plusAmountAction$lambda$8. The amount used is the one captured at construction, not one
        // read at call time.
        int i = this.switching_field;
        if (i == 0) {
            return InstallmentLoanMultipleInstallmentPaymentFragment.minusAmountAction$lambda$9(this.fragment, this.$amount);
        }
        return InstallmentLoanMultipleInstallmentPaymentFragment.plusAmountAction$lambda$8(this.fragment, this.$amount);
    }
}
