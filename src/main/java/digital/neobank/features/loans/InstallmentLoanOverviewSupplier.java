/*
 * Binds an InstallmentLoansAdapter, one InstallmentLoansOverviewItem and its index into a
 * no-argument callback. A later invoke can then call an InstallmentViewHolder static click handler
 * without receiving any arguments.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

import digital.neobank.features.advanceMoney.InstallmentLoansOverviewItem;

public final class InstallmentLoanOverviewSupplier implements NoArgCallback {
    public final InstallmentLoansAdapter controller;
    public final InstallmentLoansOverviewItem item;
    /**
     * Captured once at construction and final, so invoke always passes this index even if the
     * adapter's data has since changed.
     */
    public final int index;
    public final int kind;

    public InstallmentLoanOverviewSupplier(InstallmentLoansAdapter controller, InstallmentLoansOverviewItem item, int index, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls handleInstallmentDetailsClick, and any other value calls
        // handleInstallmentClick.
        switch (kind) {
            case 0:
                return InstallmentLoansAdapter.InstallmentViewHolder.handleInstallmentDetailsClick(controller, item, index);
            default:
                return InstallmentLoansAdapter.InstallmentViewHolder.handleInstallmentClick(controller, item, index);
        }
    }
}
