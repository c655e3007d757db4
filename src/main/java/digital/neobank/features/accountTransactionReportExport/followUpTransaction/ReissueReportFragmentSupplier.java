/*
 * Adapts no-argument callbacks for the report reissue screen. The constructor's index chooses
 * which of four static methods on AccountTransactionRequestToReissueTheReportFragment runs against
 * the stored fragment.
 */
package digital.neobank.features.accountTransactionReportExport.followUpTransaction;

import callbacks.NoArgCallback;

public final class ReissueReportFragmentSupplier implements NoArgCallback {
    public final int index;
    public final AccountTransactionRequestToReissueTheReportFragment fragment;

    public ReissueReportFragmentSupplier(AccountTransactionRequestToReissueTheReportFragment accountTransactionRequestToReissueTheReportFragment, int i) {
        this.index = i;
        this.fragment = accountTransactionRequestToReissueTheReportFragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1 and 2 pick the back, tracking and home handlers; every other index,
        // negative ones included, falls to the report request handler, and invoke returns whatever
        // that handler returns.
        switch (this.index) {
            case 0:
                return AccountTransactionRequestToReissueTheReportFragment.onBackClicked$lambda$2$lambda$1(this.fragment);
            case 1:
                return AccountTransactionRequestToReissueTheReportFragment.onTrackingClicked$lambda$4(this.fragment);
            case 2:
                return AccountTransactionRequestToReissueTheReportFragment.onHomeClicked$lambda$5(this.fragment);
            default:
                return AccountTransactionRequestToReissueTheReportFragment.startReportRequest$lambda$3$lambda$6(this.fragment);
        }
    }
}
