/*
 * Adapts a no-argument callback to the steps-info fragment: index 0 shows info, and any other
 * index moves on to the pre-pay step, returning the called method's result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusStepsInfoSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusStepsInfoFragment fragment;

	public SatnaPlusStepsInfoSupplier(SatnaPlusStepsInfoFragment satnaPlusStepsInfoFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusStepsInfoFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusStepsInfoFragment.showInfo(this.fragment);
			default:
				return SatnaPlusStepsInfoFragment.navigateToPrePay(this.fragment);
		}
	}
}
