/*
 * Routes a single-argument callback to the rejected-reasons fragment, passing on either a
 * digital-signature response or a selected bank account. The index fixed at construction decides
 * which callback runs and how the argument is cast.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.core.util.BankAccount;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class SatnaPlusRejectedReasonsConsumer implements Z3.l_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusRejectedReasonsFragment fragment;

	public SatnaPlusRejectedReasonsConsumer(SatnaPlusRejectedReasonsFragment satnaPlusRejectedReasonsFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusRejectedReasonsFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				return SatnaPlusRejectedReasonsFragment.onDigitalSignatureLoaded(this.fragment, (GetLastRequestUserDigitalSignatureResponse) obj);
			// Any index other than 0 casts to BankAccount, so pairing a non-zero index with a
			// signature response throws ClassCastException.
			default:
				return SatnaPlusRejectedReasonsFragment.onAccountSelected(this.fragment, (BankAccount) obj);
		}
	}
}
