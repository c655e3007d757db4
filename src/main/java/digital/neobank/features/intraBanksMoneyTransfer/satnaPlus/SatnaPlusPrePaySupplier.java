/*
 * Adapts a no-argument callback to one of five static bridge methods on the pre-pay fragment,
 * selected by an index fixed at construction. Indexes 0 and 4 both lead to reason-tap handling,
 * through different bridges.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusPrePaySupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusPrePayFragment fragment;

	public SatnaPlusPrePaySupplier(SatnaPlusPrePayFragment satnaPlusPrePayFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusPrePayFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusPrePayFragment.handleReasonTapBridge(this.fragment);
			case 1:
				return SatnaPlusPrePayFragment.proceedSubmitBridge(this.fragment);
			case 2:
				return SatnaPlusPrePayFragment.submitOrProceedBridge(this.fragment);
			case 3:
				return SatnaPlusPrePayFragment.navigateToHomeBridge(this.fragment);
			// Index 4 and any value outside 0 to 3 end up here.
			default:
				return SatnaPlusPrePayFragment.handleReasonTapMainBridge(this.fragment);
		}
	}
}
