/*
 * Passes a no-argument call, with the held fragment, to one of two static handlers on
 * InstallmentLoanMultipleInstallmentPaymentFragment. switching_field 0 selects
 * settlementAction$lambda$12 and any other value selects continueAction$lambda$10.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

public final class PaymentAction implements Z3.a_2 {
    public final InstallmentLoanMultipleInstallmentPaymentFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public PaymentAction(InstallmentLoanMultipleInstallmentPaymentFragment installmentLoanMultipleInstallmentPaymentFragment, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanMultipleInstallmentPaymentFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        if (i == 0) {
            return InstallmentLoanMultipleInstallmentPaymentFragment.settlementAction$lambda$12(this.fragment);
        }
        return InstallmentLoanMultipleInstallmentPaymentFragment.continueAction$lambda$10(this.fragment);
    }
}
