/*
 * Forwards a one-argument callback to one of three static click handlers on the installment
 * adapter, chosen by the index fixed at construction.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import CallbackTypes.ValueCallback;

public final class InstallmentHistoryCallback implements ValueCallback {
    // Selects which adapter callback is invoked.
    public final int index;
    public final InstallmentAdapter adapter;

    public InstallmentHistoryCallback(InstallmentAdapter installmentAdapter, int index) {
        this.index = index;
        this.adapter = installmentAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is passed on uncast, so each handler does its own type handling. Any index
        // other than 0 or 1 reaches the invoice handler.
        switch (this.index) {
            case 0:
                return InstallmentAdapter.onInstallmentClicked(this.adapter, obj);
            case 1:
                return InstallmentAdapter.onPaymentClicked(this.adapter, obj);
            default:
                return InstallmentAdapter.onInvoiceClicked(this.adapter, obj);
        }
    }
}
