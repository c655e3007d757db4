/*
 * Sends a one-argument callback to InstallmentLoanSettlementInvoiceFragment: a Boolean to the
 * loading handler when switching_field is 0, otherwise a RequestReceiptResponse to the receipt
 * handler.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import digital.neobank.features.advanceMoney.RequestReceiptResponse;

public final class SettlementInvoiceCallback implements Z3.l_2 {
    public final InstallmentLoanSettlementInvoiceFragment fragment;
    // Selects which fragment lambda this instance runs.
    public final int switching_field;

    public SettlementInvoiceCallback(InstallmentLoanSettlementInvoiceFragment installmentLoanSettlementInvoiceFragment, int i) {
        this.switching_field = i;
        this.fragment = installmentLoanSettlementInvoiceFragment;
    }

    @Override
    public final Object invoke(Object p) {
        // Each branch casts to its own handler's type, so selector 0 given a receipt response
        // throws ClassCastException.
        int i = this.switching_field;
        if (i == 0) {
            return InstallmentLoanSettlementInvoiceFragment.onLoadingChanged$lambda$4(this.fragment, (Boolean) p);
        }
        return InstallmentLoanSettlementInvoiceFragment.onReceiptResponse$lambda$8(this.fragment, (RequestReceiptResponse) p);
    }
}
