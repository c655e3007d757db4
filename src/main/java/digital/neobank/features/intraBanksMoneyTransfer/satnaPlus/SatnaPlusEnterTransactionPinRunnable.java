/*
 * Wraps one of two biometric callbacks of the PIN-entry fragment as a Runnable, selected by an
 * index fixed at construction; run discards any result.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

public final class SatnaPlusEnterTransactionPinRunnable implements Runnable {

	// Selects which fragment callback this instance forwards to
	public final int index;
	public final SatnaPlusEnterTransactionPinFragment fragment;

	public SatnaPlusEnterTransactionPinRunnable(SatnaPlusEnterTransactionPinFragment satnaPlusEnterTransactionPinFragment, int i) {
		this.index = i;
		this.fragment = satnaPlusEnterTransactionPinFragment;
	}

	@Override
	public final void run() {
		switch (this.index) {
			case 0:
				SatnaPlusEnterTransactionPinFragment.onBiometricRequested(this.fragment);
				return;
			// Any index other than 0 runs the prompt callback.
			default:
				SatnaPlusEnterTransactionPinFragment.onBiometricPromptRequested(this.fragment);
				return;
		}
	}
}
