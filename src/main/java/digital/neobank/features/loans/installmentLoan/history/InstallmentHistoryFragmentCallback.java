/*
 * Wraps three static handlers of InstallmentHistoryFragment as one ValueCallback type. The variant
 * fixed at construction decides which handler invoke calls, passing the fragment and the cast
 * argument.
 */
package digital.neobank.features.loans.installmentLoan.history;

import androidx.paging.Y_2;

import callbacks.ValueCallback;

import java.util.List;

public final class InstallmentHistoryFragmentCallback implements ValueCallback {
	// Selects which fragment handler invoke() runs.
	public final int variant;
	public final InstallmentHistoryFragment fragment;

	public InstallmentHistoryFragmentCallback(InstallmentHistoryFragment installmentHistoryFragment, int i) {
		this.variant = i;
		this.fragment = installmentHistoryFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		// Variant 0 goes to onLoadStateChanged, variant 1 to onSettlementPagingData, and any other
		// number to onHistoryLoaded as a List. An argument of the wrong type for its variant fails
		// the cast with ClassCastException.
		switch (this.variant) {
			case 0:
				return InstallmentHistoryFragment.onLoadStateChanged(
						this.fragment, (androidx.paging.l_2) obj);
			case 1:
				return InstallmentHistoryFragment.onSettlementPagingData(
						this.fragment, (Y_2) obj);
			default:
				return InstallmentHistoryFragment.onHistoryLoaded(
						this.fragment, (List) obj);
		}
	}
}
