/*
 * Turns a click into a call to one of two static TagSearchDialogFragment handlers, picked by the
 * action number fixed at construction, so one listener class serves two click targets.
 */
package digital.neobank.features.accountTransactions;

import android.view.View;

public final class AccountTransactionClickListener implements View.OnClickListener {

    public final int action;
    public final TagSearchDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = action;
        TagSearchDialogFragment owner = fragment;
        // Only action 0 reaches the dismiss handler; any other value, not just 1, goes to the
        // clear handler.
        switch (i) {
            case 0: {
                TagSearchDialogFragment.onDismissClick(owner, view);
                return;
            }
            default: {
                TagSearchDialogFragment.onClearClick(owner, view);
                return;
            }
        }
    }

    public AccountTransactionClickListener(TagSearchDialogFragment tagSearchDialogFragment, int i) {
        this.action = i;
        this.fragment = tagSearchDialogFragment;
    }
}
