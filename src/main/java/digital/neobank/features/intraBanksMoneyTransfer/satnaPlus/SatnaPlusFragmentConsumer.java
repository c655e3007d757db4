/*
 * Routes a single-argument callback to one of three static methods on the main SatnaPlus fragment:
 * signature responses, refresh flags and loaded account details. The index fixed at construction
 * picks both the target and the type the argument is cast to.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class SatnaPlusFragmentConsumer implements Z3.l_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusFragment fragment;

	public SatnaPlusFragmentConsumer(SatnaPlusFragment satnaPlusFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusFragment;
	}

	/**
	 * A mismatched argument type fails with ClassCastException, while a null argument passes the
	 * cast unchanged.
	 */
	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				return SatnaPlusFragment.onSignatureResponseAction(this.fragment, (GetLastRequestUserDigitalSignatureResponse) obj);
			case 1:
				return SatnaPlusFragment.onRefreshAction(this.fragment, (Boolean) obj);
			default:
				return SatnaPlusFragment.onAccountLoaded(this.fragment, (BankAccountDetilDto) obj);
		}
	}
}
