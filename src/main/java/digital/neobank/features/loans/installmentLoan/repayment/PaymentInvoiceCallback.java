/*
 * Passes a one-argument callback carrying a GetPaymentInvoiceResponse, together with the held
 * fragment, to one of two static handlers on InstallmentLoanMultipleInstallmentPaymentFragment.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse;

public final class PaymentInvoiceCallback implements Z3.l_2 {
    public final InstallmentLoanMultipleInstallmentPaymentFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public PaymentInvoiceCallback(InstallmentLoanMultipleInstallmentPaymentFragment installmentLoanMultipleInstallmentPaymentFragment, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanMultipleInstallmentPaymentFragment;
    }

    @Override
    public final Object invoke(Object p) {
        // 0 selects invoiceAction$lambda$3 and any other value selects
        // invoiceLoadedAction$lambda$4. Both branches cast the argument, so a value of another
        // type throws ClassCastException.
        int i = this.switching_field;
        if (i == 0) {
            return InstallmentLoanMultipleInstallmentPaymentFragment.invoiceAction$lambda$3(this.fragment, (GetPaymentInvoiceResponse) p);
        }
        return InstallmentLoanMultipleInstallmentPaymentFragment.invoiceLoadedAction$lambda$4(this.fragment, (GetPaymentInvoiceResponse) p);
    }
}
