/*
 * Adapts a no-argument callback to one of four static methods on the main SatnaPlus fragment,
 * chosen by an index set once in the constructor, and returns that method's result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusFragmentSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusFragment fragment;

	public SatnaPlusFragmentSupplier(SatnaPlusFragment satnaPlusFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusFragment.onLoadSignatureAction(this.fragment);
			case 1:
				return SatnaPlusFragment.onRequestsHistoryAction(this.fragment);
			case 2:
				return SatnaPlusFragment.onErrorToastAction(this.fragment);
			// Index 3 and any unlisted value go to the error click handler.
			default:
				return SatnaPlusFragment.onErrorClick(this.fragment);
		}
	}
}
