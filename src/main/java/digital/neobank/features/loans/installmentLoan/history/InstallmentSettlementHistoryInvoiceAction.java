/*
 * Binds an InstallmentSettlementHistoryInvoiceFragment and a String captured at construction into
 * a no-argument callback. On invoke, variant 0 passes the text to onErrorMessage and any other
 * variant passes it to onSaveImageRequested.
 */
package digital.neobank.features.loans.installmentLoan.history;

import callbacks.NoArgCallback;

public final class InstallmentSettlementHistoryInvoiceAction implements NoArgCallback {
	// Selects which fragment handler invoke() runs.
	public final int variant;
	public final InstallmentSettlementHistoryInvoiceFragment fragment;
	/**
	 * Passed unchanged to whichever handler the variant selects.
	 */
	public final String text;

	public InstallmentSettlementHistoryInvoiceAction(
			InstallmentSettlementHistoryInvoiceFragment installmentSettlementHistoryInvoiceFragment,
			String str,
			int i) {
		this.variant = i;
		this.fragment = installmentSettlementHistoryInvoiceFragment;
		this.text = str;
	}

	@Override
	public final Object invoke() {
		switch (this.variant) {
			case 0:
				return InstallmentSettlementHistoryInvoiceFragment.onErrorMessage(
						this.fragment, this.text);
			default:
				return InstallmentSettlementHistoryInvoiceFragment.onSaveImageRequested(
						this.fragment, this.text);
		}
	}
}
