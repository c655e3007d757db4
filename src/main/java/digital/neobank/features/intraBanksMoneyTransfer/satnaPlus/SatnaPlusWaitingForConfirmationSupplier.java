/*
 * Adapts a no-argument callback to one of four static methods on the waiting-for-confirmation
 * fragment: going back, payment details, form download or cancel. The index set once in the
 * constructor picks the target, and that method's result is returned.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusWaitingForConfirmationSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusWaitingForConfirmationFragment fragment;

	public SatnaPlusWaitingForConfirmationSupplier(SatnaPlusWaitingForConfirmationFragment satnaPlusWaitingForConfirmationFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusWaitingForConfirmationFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusWaitingForConfirmationFragment.goBackToPrevious(this.fragment);
			case 1:
				return SatnaPlusWaitingForConfirmationFragment.onPaymentDetailsClick(this.fragment);
			case 2:
				return SatnaPlusWaitingForConfirmationFragment.onDownloadFormClick(this.fragment);
			// Index 3 and any unlisted value, including negatives, reach the cancel handler.
			default:
				return SatnaPlusWaitingForConfirmationFragment.onCancelClick(this.fragment);
		}
	}
}
