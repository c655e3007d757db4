/*
 * Single-argument callback that forwards its value, together with the fragment captured at
 * construction, to a static LoansOverviewFragment method.
 */
package digital.neobank.features.loans;

import callbacks.ValueCallback;

import digital.neobank.features.advanceMoney.InstallmentInfo;
import digital.neobank.features.advanceMoney.InstallmentLoanOverviewResponse;

// Dispatches to one of the overview fragment's callbacks, chosen by id.
public final class InstallmentOverviewHandler implements ValueCallback {
    /**
     * With 0 the value is cast to InstallmentLoanOverviewResponse for onOverviewResponse$lambda$0.
     * With any other id it is cast to InstallmentInfo for onInstallmentInfoSelected$lambda$1, so a
     * non-null value of the other type throws ClassCastException.
     */
    public final int id;
    public final LoansOverviewFragment fragment;

    public InstallmentOverviewHandler(LoansOverviewFragment loansOverviewFragment, int id) {
        this.id = id;
        this.fragment = loansOverviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        LoansOverviewFragment loansOverviewFragment = this.fragment;
        switch (id) {
            case 0:
                return LoansOverviewFragment.onOverviewResponse$lambda$0(loansOverviewFragment, (InstallmentLoanOverviewResponse) obj);
            default:
                return LoansOverviewFragment.onInstallmentInfoSelected$lambda$1(loansOverviewFragment, (InstallmentInfo) obj);
        }
    }
}
