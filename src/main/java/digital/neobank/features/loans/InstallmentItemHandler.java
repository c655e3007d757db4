/*
 * Adapts a two-argument Kotlin function call into a call on a static LoansOverviewFragment method.
 * The call receives an InstallmentLoansOverviewItem and its Integer position, and the fragment and
 * route are fixed at construction.
 */
package digital.neobank.features.loans;

import digital.neobank.features.advanceMoney.InstallmentLoansOverviewItem;

import kotlin.jvm.functions.Function2;

// Dispatches an item click with its position to one of the overview fragment's callbacks, chosen by id.
public final class InstallmentItemHandler implements Function2 {
    /**
     * Value 0 selects onLoanItemClicked$lambda$23$lambda$22; every other value selects
     * onFirstUnpaidLoanClicked$lambda$25.
     */
    public final int id;
    public final LoansOverviewFragment fragment;

    public InstallmentItemHandler(LoansOverviewFragment loansOverviewFragment, int id) {
        this.id = id;
        this.fragment = loansOverviewFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        LoansOverviewFragment loansOverviewFragment = this.fragment;
        InstallmentLoansOverviewItem installmentLoansOverviewItem = (InstallmentLoansOverviewItem) obj;
        // Unboxing throws NullPointerException for a null position, and both casts throw
        // ClassCastException for arguments of another type.
        int intValue = ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                return LoansOverviewFragment.onLoanItemClicked$lambda$23$lambda$22(loansOverviewFragment, installmentLoansOverviewItem, intValue);
            default:
                return LoansOverviewFragment.onFirstUnpaidLoanClicked$lambda$25(loansOverviewFragment, installmentLoansOverviewItem, intValue);
        }
    }
}
