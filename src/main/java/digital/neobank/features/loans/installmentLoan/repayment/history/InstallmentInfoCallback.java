/*
 * Forwards a one-argument callback to one of two static handlers on the not-settled repayment
 * history fragment, chosen by the index fixed at construction.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import CallbackTypes.ValueCallback;

import common.ValuePair;

import digital.neobank.features.advanceMoney.InstallmentInfo;

public final class InstallmentInfoCallback implements ValueCallback {
    // Selects which fragment callback is invoked.
    public final int index;
    public final NotSettledRepaymentHistoryFragment fragment;

    public InstallmentInfoCallback(NotSettledRepaymentHistoryFragment notSettledRepaymentHistoryFragment, int index) {
        this.index = index;
        this.fragment = notSettledRepaymentHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects an installment info, and any other index expects a value pair of loans.
        // A value of the other type throws ClassCastException.
        switch (this.index) {
            case 0:
                return NotSettledRepaymentHistoryFragment.onInstallmentSelected(this.fragment, (InstallmentInfo) obj);
            default:
                return NotSettledRepaymentHistoryFragment.onLoansLoaded(this.fragment, (ValuePair) obj);
        }
    }
}
