/*
 * Routes single-argument callbacks into the terms-and-rules fragment. The index fixed at
 * construction picks one of four static targets and the cast for the argument: a digest-and-hash
 * response that leads on to PIN entry, a list used for the bank logo, details, or a creation
 * result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.features.intraBanksMoneyTransfer.CreateSatnaPlusResponseDto;
import digital.neobank.features.intraBanksMoneyTransfer.GetDigestAndHashAlgorithmResponse;
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto;

import java.util.List;

public final class SatnaPlusTermsAndRulesConsumer implements Z3.l_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusTermsAndRulesFragment fragment;

	public SatnaPlusTermsAndRulesConsumer(SatnaPlusTermsAndRulesFragment satnaPlusTermsAndRulesFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusTermsAndRulesFragment;
	}

	/**
	 * A mismatched runtime type fails at the cast with ClassCastException, and the raw List cast
	 * leaves element types unchecked.
	 */
	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				return SatnaPlusTermsAndRulesFragment.navigateToPinAfterDigest(this.fragment, (GetDigestAndHashAlgorithmResponse) obj);
			case 1:
				return SatnaPlusTermsAndRulesFragment.bindBankLogo(this.fragment, (List) obj);
			case 2:
				return SatnaPlusTermsAndRulesFragment.bindDetails(this.fragment, (GetSatnaPlusDetailsResponseDto) obj);
			// Index 3 and any unlisted value go to the creation-result binder.
			default:
				return SatnaPlusTermsAndRulesFragment.bindCreateResult(this.fragment, (CreateSatnaPlusResponseDto) obj);
		}
	}
}
