/*
 * Forwards check-state changes from a CompoundButton, such as a checkbox, to one of two static
 * handlers on the terms-and-rules fragment, chosen by index: 0 for the declaration box, any other
 * value for the rules box.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import android.widget.CompoundButton;

public final class SatnaPlusTermsAndRulesCheckedListener implements CompoundButton.OnCheckedChangeListener {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusTermsAndRulesFragment fragment;

	public SatnaPlusTermsAndRulesCheckedListener(SatnaPlusTermsAndRulesFragment satnaPlusTermsAndRulesFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusTermsAndRulesFragment;
	}

	/**
	 * Both the button and its new checked state are passed through unchanged, with the fragment
	 * added as the first argument.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		switch (this.index) {
			case 0:
				SatnaPlusTermsAndRulesFragment.onDeclarationCheckedChanged(this.fragment, compoundButton, z);
				return;
			default:
				SatnaPlusTermsAndRulesFragment.onRulesCheckedChanged(this.fragment, compoundButton, z);
				return;
		}
	}
}
