/*
 * Routes a view click to one of two static handlers on AdvanceMoneyRequestMoneyFragment, chosen by
 * a case number fixed at construction.
 */
package digital.neobank.features.advanceMoney;

import android.view.View;

public final class AdvanceMoneyClickListener implements View.OnClickListener {
    public final int caseId;
    public final AdvanceMoneyRequestMoneyFragment fragment;

    public AdvanceMoneyClickListener(AdvanceMoneyRequestMoneyFragment advanceMoneyRequestMoneyFragment, int i) {
        this.caseId = i;
        this.fragment = advanceMoneyRequestMoneyFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 calls onMinusClick and every other number calls onMaxClick. Both receive the
        // clicked view unchanged.
        switch (this.caseId) {
            case 0:
                AdvanceMoneyRequestMoneyFragment.onMinusClick(this.fragment, view);
                return;
            default:
                AdvanceMoneyRequestMoneyFragment.onMaxClick(this.fragment, view);
                return;
        }
    }
}
