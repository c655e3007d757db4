/*
 * Sends a click on a load-state row to one of two retry handlers on LoadStateViewHolder, chosen by
 * a stored id.
 */
package digital.neobank.core.util;

import android.view.View;

// Dispatches a click to the retry handler selected by actionId.
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final RetryLoadStateAdapter.LoadStateViewHolder viewHolder;

    /**
     * Takes the view holder first and the id second, the reverse of the field order.
     */
    public ActionClickListener(RetryLoadStateAdapter.LoadStateViewHolder loadStateViewHolder, int i) {
        this.actionId = i;
        this.viewHolder = loadStateViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the retry-button handler; every other id, negatives included, goes to the
        // image handler.
        if (actionId != 0) {
            RetryLoadStateAdapter.LoadStateViewHolder.onRetryImageClick(viewHolder, view);
        } else {
            RetryLoadStateAdapter.LoadStateViewHolder.retryButtonClickAction(viewHolder, view);
        }
    }
}
