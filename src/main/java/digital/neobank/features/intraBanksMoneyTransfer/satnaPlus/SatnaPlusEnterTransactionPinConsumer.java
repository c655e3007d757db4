/*
 * Adapts a single-argument callback to one of six static methods of the PIN-entry fragment, chosen
 * by an index fixed at construction. invoke casts the untyped argument to the type that method
 * expects and passes the fragment as the first parameter, so one class serves server errors,
 * failures, biometric state, submission results and PIN results.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.intraBanksMoneyTransfer.SubmitSatnaPlusResponseDto;

public final class SatnaPlusEnterTransactionPinConsumer implements Z3.l_2 {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusEnterTransactionPinFragment fragment;

	public SatnaPlusEnterTransactionPinConsumer(SatnaPlusEnterTransactionPinFragment satnaPlusEnterTransactionPinFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusEnterTransactionPinFragment;
	}

	/**
	 * An argument of the wrong runtime type throws ClassCastException at the cast; a null argument
	 * passes the cast and reaches the callback as null.
	 */
	@Override
	public final Object invoke(Object obj) {
		switch (this.index) {
			case 0:
				return SatnaPlusEnterTransactionPinFragment.onServerErrorReceived(this.fragment, (GeneralServerError) obj);
			case 1:
				return SatnaPlusEnterTransactionPinFragment.onFailureReceived(this.fragment, (Failure) obj);
			case 2:
				return SatnaPlusEnterTransactionPinFragment.onBiometricStateChanged(this.fragment, (Boolean) obj);
			case 3:
				return SatnaPlusEnterTransactionPinFragment.onBiometricToggled(this.fragment, (Boolean) obj);
			case 4:
				return SatnaPlusEnterTransactionPinFragment.onSatnaSubmitted(this.fragment, (SubmitSatnaPlusResponseDto) obj);
			// Index 5 and any other unlisted value land here.
			default:
				return SatnaPlusEnterTransactionPinFragment.onPinResult(this.fragment, (Boolean) obj);
		}
	}
}
