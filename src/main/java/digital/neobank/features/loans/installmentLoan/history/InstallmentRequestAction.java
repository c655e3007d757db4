/*
 * Defers a history-row action as a no-argument callback. It captures two
 * InstallmentRequestHistoryItem values, an adapter and a position, and on invoke passes them to a
 * view holder's static handleItemAction. The variant decides which adapter class the stored
 * adapter is cast to, and therefore which view holder handles the call.
 */
package digital.neobank.features.loans.installmentLoan.history;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.NoArgCallback;

import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem;

public final class InstallmentRequestAction implements NoArgCallback {
	// Selects which adapter's handler invoke() runs.
	public final int variant;
	public final InstallmentRequestHistoryItem firstItem;
	/**
	 * Stored under the general adapter type and cast in invoke. It must be the adapter class that
	 * matches the variant, or the cast throws ClassCastException.
	 */
	public final RecyclerView.g_2 adapter;
	public final InstallmentRequestHistoryItem secondItem;
	public final int position;

	public InstallmentRequestAction(
			InstallmentRequestHistoryItem firstItem,
			RecyclerView.g_2 adapter,
			InstallmentRequestHistoryItem secondItem,
			int position,
			int variant) {
		this.variant = variant;
		this.firstItem = firstItem;
		this.adapter = adapter;
		this.secondItem = secondItem;
		this.position = position;
	}

	@Override
	public final Object invoke() {
		// Variant 0 uses InstallmentHistoryAdapter.ViewHolder and any other value uses
		// InstallmentRequestListAdapter.InstallmentRequestListViewHolder. Both receive the
		// captured values in the same order: first item, adapter, second item, position.
		switch (this.variant) {
			case 0: {
				InstallmentRequestHistoryItem item = this.firstItem;
				InstallmentHistoryAdapter installmentHistoryAdapter = (InstallmentHistoryAdapter) this.adapter;
				InstallmentRequestHistoryItem otherItem = this.secondItem;
				int itemPosition = this.position;

				return InstallmentHistoryAdapter.ViewHolder.handleItemAction(item, installmentHistoryAdapter, otherItem, itemPosition);
			}
			default: {
				InstallmentRequestHistoryItem item = this.firstItem;
				InstallmentRequestListAdapter installmentRequestListAdapter = (InstallmentRequestListAdapter) this.adapter;
				InstallmentRequestHistoryItem otherItem = this.secondItem;
				int itemPosition = this.position;
				return InstallmentRequestListAdapter.InstallmentRequestListViewHolder.handleItemAction(item, installmentRequestListAdapter, otherItem, itemPosition);
			}
		}
	}
}
