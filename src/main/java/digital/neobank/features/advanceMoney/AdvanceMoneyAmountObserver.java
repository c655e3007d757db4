/*
 * Forwards each LiveData amount update to one of two static handlers on
 * AdvanceMoneyRequestMoneyFragment. The case number fixed at construction picks the handler.
 */
package digital.neobank.features.advanceMoney;

import androidx.lifecycle.Observer;

public final class AdvanceMoneyAmountObserver implements Observer {
    public final int caseId;
    public final AdvanceMoneyRequestMoneyFragment fragment;

    public AdvanceMoneyAmountObserver(AdvanceMoneyRequestMoneyFragment advanceMoneyRequestMoneyFragment, int i) {
        this.caseId = i;
        this.fragment = advanceMoneyRequestMoneyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Case 0 goes to showAmount and every other number goes to onAmountChanged. The cast to
        // Double lets null through and throws ClassCastException for any other type.
        switch (this.caseId) {
            case 0:
                AdvanceMoneyRequestMoneyFragment.showAmount(this.fragment, (Double) obj);
                return;
            default:
                AdvanceMoneyRequestMoneyFragment.onAmountChanged(this.fragment, (Double) obj);
                return;
        }
    }
}
