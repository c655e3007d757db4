/*
 * Adapts a no-argument callback to the terms-and-rules fragment: index 0 shows an error, and any
 * other index calls the submit-state observer. The called method's result is returned as is.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusTermsAndRulesSupplier implements Z3.a_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusTermsAndRulesFragment fragment;

	public SatnaPlusTermsAndRulesSupplier(SatnaPlusTermsAndRulesFragment satnaPlusTermsAndRulesFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusTermsAndRulesFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return SatnaPlusTermsAndRulesFragment.showError(this.fragment);
			default:
				return SatnaPlusTermsAndRulesFragment.observeSubmitState(this.fragment);
		}
	}
}
