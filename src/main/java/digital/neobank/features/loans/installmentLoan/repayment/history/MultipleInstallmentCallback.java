/*
 * Forwards a one-argument callback to one of two static handlers on the settled repayment history
 * fragment, chosen by the index fixed at construction.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import CallbackTypes.ValueCallback;

import common.ValuePair;

import digital.neobank.features.advanceMoney.InstallmentInfo;

public final class MultipleInstallmentCallback implements ValueCallback {
    // Selects which fragment callback is invoked.
    public final int index;
    public final SettledRepaymentHistoryFragment fragment;

    public MultipleInstallmentCallback(SettledRepaymentHistoryFragment settledRepaymentHistoryFragment, int index) {
        this.index = index;
        this.fragment = settledRepaymentHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Here index 0 expects the loans value pair and any other index expects an installment
        // info. This is the reverse of the not-settled history callback's order.
        switch (this.index) {
            case 0:
                return SettledRepaymentHistoryFragment.onLoansLoaded(this.fragment, (ValuePair) obj);
            default:
                return SettledRepaymentHistoryFragment.onInstallmentSelected(this.fragment, (InstallmentInfo) obj);
        }
    }
}
