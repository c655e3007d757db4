/*
 * Adapts a no-argument callback to the PIN-entry fragment's accepted-PIN or PIN-settings static
 * method, chosen by the index set in the constructor, and returns that method's result unchanged.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusEnterTransactionPinSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusEnterTransactionPinFragment fragment;

	public SatnaPlusEnterTransactionPinSupplier(SatnaPlusEnterTransactionPinFragment satnaPlusEnterTransactionPinFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusEnterTransactionPinFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusEnterTransactionPinFragment.onPinAcceptedAction(this.fragment);
			// Index 1 and any other value except 0 reach the settings callback.
			default:
				return SatnaPlusEnterTransactionPinFragment.onPinSettingsClicked(this.fragment);
		}
	}
}
