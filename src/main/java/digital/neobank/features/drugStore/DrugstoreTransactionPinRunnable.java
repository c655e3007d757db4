/*
 * Runnable that triggers a biometric action on DrugstoreTransactionPinFragment, choosing between
 * starting the prompt and trying biometric by kind.
 */
package digital.neobank.features.drugStore;

public final class DrugstoreTransactionPinRunnable implements Runnable {
    public final int kind;
    public final DrugstoreTransactionPinFragment fragment;

    public DrugstoreTransactionPinRunnable(DrugstoreTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // kind 0 starts the biometric prompt; every other kind calls dispatchTryBiometric.
        switch (kind) {
            case 0:
                DrugstoreTransactionPinFragment.dispatchStartBiometricPrompt(fragment);
                return;
            default:
                DrugstoreTransactionPinFragment.dispatchTryBiometric(fragment);
        }
    }
}
