/*
 * Adapts a no-argument callback to one of two static methods of the fragment, chosen by the index
 * fixed at construction, and returns whatever that method returns.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusBetween100mTo200mFragmentSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusBetween100mTo200mFragment fragment;

	public SatnaPlusBetween100mTo200mFragmentSupplier(SatnaPlusBetween100mTo200mFragment satnaPlusBetween100mTo200mFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusBetween100mTo200mFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusBetween100mTo200mFragment.onPrePayAction(this.fragment);
			// Any index other than 0, including negatives, falls through to the error action.
			default:
				return SatnaPlusBetween100mTo200mFragment.onErrorAction(this.fragment);
		}
	}
}
