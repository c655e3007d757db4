/*
 * Supplies three argument-free MobileBankTransactionPinFragment callbacks through one
 * NoArgCallback class, forwarding to the static method chosen by kind and returning its result.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.NoArgCallback;

public final class MobileBankPinSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final MobileBankTransactionPinFragment fragment;

    public MobileBankPinSupplier(MobileBankTransactionPinFragment mobileBankTransactionPinFragment, int kind) {
        this.kind = kind;
        this.fragment = mobileBankTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // kind 0 reaches the biometric prompt request and 1 opens the PIN screen; any other value,
        // such as 2, is treated as a submit click.
        switch (this.kind) {
            case 0:
                return MobileBankTransactionPinFragment.invokeBiometricPromptRequested(this.fragment);
            case 1:
                return MobileBankTransactionPinFragment.invokeOpenPinScreen(this.fragment);
            default:
                return MobileBankTransactionPinFragment.invokeSubmitClicked(this.fragment);
        }
    }
}
