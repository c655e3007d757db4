/*
 * Supplies a no-argument action that opens a screen for one advance-money item from a given view.
 * Variant 0 opens the installment screen through the detail fragment, and any other variant opens
 * the transaction PIN step through the installment summary fragment. The result of that static
 * call is returned unchanged.
 */
package digital.neobank.features.advanceMoney;

import android.view.View;

public final class AdvanceMoneyViewSupplier implements Z3.a_2 {
    // Selects which fragment screen is opened on invoke.
    public final int variant;
    public final AdvanceMoneyDto dto;
    public final View view;

    public AdvanceMoneyViewSupplier(AdvanceMoneyDto advanceMoneyDto, View view, int variant) {
        this.variant = variant;
        this.dto = advanceMoneyDto;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        View view = this.view;
        AdvanceMoneyDto advanceMoneyDto = this.dto;
        switch (variant) {
            case 0:
                return AdvanceMoneyDetailFragment.openInstallmentScreen(view, advanceMoneyDto);
            default:
                return AdvanceMoneyInstallmentSummeryFragment.openTransactionPin(view, advanceMoneyDto);
        }
    }
}
