/*
 * Lets one View.OnClickListener class drive three click handlers of
 * StandingOrderSmartTransactionFragment. The case index given at construction picks the handler,
 * and the clicked view is passed through.
 */
package digital.neobank.features.standingOrder.smart;

import android.view.View;

public final class SmartTransactionClickListener implements View.OnClickListener {
    public SmartTransactionClickListener(StandingOrderSmartTransactionFragment standingOrderSmartTransactionFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderSmartTransactionFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 maps to onContactsClicked and 1 to onExpandDetailsClick. Any other index, such as 2,
        // reaches onCollapseDetailsClick.
        switch (this.caseIndex) {
            case 0:
                StandingOrderSmartTransactionFragment.onContactsClicked(this.target, view);
                return;
            case 1:
                StandingOrderSmartTransactionFragment.onExpandDetailsClick(this.target, view);
                return;
            default:
                StandingOrderSmartTransactionFragment.onCollapseDetailsClick(this.target, view);
                return;
        }
    }

    public final StandingOrderSmartTransactionFragment target;

    public final int caseIndex;
}
