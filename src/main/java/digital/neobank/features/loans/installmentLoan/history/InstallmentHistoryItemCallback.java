/*
 * Wraps the fragment's two history-item click handlers as one Kotlin Function2 that takes an
 * InstallmentRequestHistoryItem and its Integer position.
 */
package digital.neobank.features.loans.installmentLoan.history;

import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem;

import kotlin.jvm.functions.Function2;

public final class InstallmentHistoryItemCallback implements Function2 {
	// Selects which item click handler invoke() runs.
	public final int variant;
	public final InstallmentHistoryFragment fragment;

	public InstallmentHistoryItemCallback(InstallmentHistoryFragment installmentHistoryFragment, int i) {
		this.variant = i;
		this.fragment = installmentHistoryFragment;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Variant 0 goes to onReceivedItemClick and any other value to onRequestedItemClick. The
		// position is unboxed with intValue, so a null second argument throws
		// NullPointerException.
		int i = this.variant;
		return i != 0 ? InstallmentHistoryFragment.onRequestedItemClick(
				this.fragment, (InstallmentRequestHistoryItem) obj, ((Integer) obj2).intValue()) : InstallmentHistoryFragment.onReceivedItemClick(
				this.fragment, (InstallmentRequestHistoryItem) obj, ((Integer) obj2).intValue());
	}
}
