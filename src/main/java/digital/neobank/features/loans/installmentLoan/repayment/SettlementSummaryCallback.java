/*
 * Forwards a one-argument callback to one of two static handlers on the settlement summary
 * fragment. The handler is picked by the index fixed at construction, and whatever that handler
 * returns is returned.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import digital.neobank.features.advanceMoney.GetPaymentInvoiceResponse;

public final class SettlementSummaryCallback implements CallbackTypes.ValueCallback {
    // Selects which fragment callback is invoked.
    public final int index;
    public final InstallmentLoanSettlementSummaryFragment fragment;

    public SettlementSummaryCallback(InstallmentLoanSettlementSummaryFragment installmentLoanSettlementSummaryFragment, int index) {
        this.index = index;
        this.fragment = installmentLoanSettlementSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 treats the value as a payment invoice response. Every other index treats it as a
        // Boolean, so a value of the wrong type throws ClassCastException.
        switch (this.index) {
            case 0:
                return InstallmentLoanSettlementSummaryFragment.onInvoiceUpdated((GetPaymentInvoiceResponse) obj, this.fragment);
            default:
                return InstallmentLoanSettlementSummaryFragment.onBalanceChanged(this.fragment, (Boolean) obj);
        }
    }
}
