/*
 * Adapts three static handlers of InstallmentSettlementHistoryInvoiceFragment to the single
 * ValueCallback type, with the variant fixed at construction choosing among them.
 */
package digital.neobank.features.loans.installmentLoan.history;

import callbacks.ValueCallback;

import digital.neobank.features.advanceMoney.RequestReceiptResponse;

public final class InstallmentSettlementHistoryInvoiceFragmentCallback implements ValueCallback {
	// Selects which fragment handler invoke() runs.
	public final int variant;
	public final InstallmentSettlementHistoryInvoiceFragment fragment;

	public InstallmentSettlementHistoryInvoiceFragmentCallback(
			InstallmentSettlementHistoryInvoiceFragment installmentSettlementHistoryInvoiceFragment, int i) {
		this.variant = i;
		this.fragment = installmentSettlementHistoryInvoiceFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		// Variants 0 and 1 both expect a Boolean and go to onProgressChanged and
		// onLoadInvoiceRequested. Any other variant expects a RequestReceiptResponse for
		// handleReceiptResponse. An argument of the wrong type throws ClassCastException, while
		// null passes the cast and reaches the handler as null.
		switch (this.variant) {
			case 0:
				return InstallmentSettlementHistoryInvoiceFragment.onProgressChanged(
						this.fragment, (Boolean) obj);
			case 1:
				return InstallmentSettlementHistoryInvoiceFragment.onLoadInvoiceRequested(
						this.fragment, (Boolean) obj);
			default:
				return InstallmentSettlementHistoryInvoiceFragment.handleReceiptResponse(
						this.fragment, (RequestReceiptResponse) obj);
		}
	}
}
