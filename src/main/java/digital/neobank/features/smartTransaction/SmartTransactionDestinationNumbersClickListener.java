/*
 * Lets one OnClickListener class serve two click targets on the same fragment. The kind stored at
 * construction picks the handler, and the clicked view is passed through.
 */
package digital.neobank.features.smartTransaction;

import android.view.View;

public final class SmartTransactionDestinationNumbersClickListener implements View.OnClickListener {
    public final int kind;
    public final SmartTransactionDestinationNumbersFragment fragment;

    public SmartTransactionDestinationNumbersClickListener(SmartTransactionDestinationNumbersFragment smartTransactionDestinationNumbersFragment, int i) {
        this.kind = i;
        this.fragment = smartTransactionDestinationNumbersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onPrimaryClick; every other kind, including negatives, calls
        // onSecondaryClick.
        switch (this.kind) {
            case 0:
                SmartTransactionDestinationNumbersFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                SmartTransactionDestinationNumbersFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
