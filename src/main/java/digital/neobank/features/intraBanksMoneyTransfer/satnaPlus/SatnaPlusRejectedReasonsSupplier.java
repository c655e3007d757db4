/*
 * Adapts a no-argument callback to the rejected-reasons fragment's retry or cancel handler, chosen
 * by the index set once in the constructor, and returns the handler's result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusRejectedReasonsSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusRejectedReasonsFragment fragment;

	public SatnaPlusRejectedReasonsSupplier(SatnaPlusRejectedReasonsFragment satnaPlusRejectedReasonsFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusRejectedReasonsFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusRejectedReasonsFragment.onRetryClicked(this.fragment);
			// Any index other than 0 cancels.
			default:
				return SatnaPlusRejectedReasonsFragment.onCancelClicked(this.fragment);
		}
	}
}
