/*
 * Wraps one of two TermDepositTransactionPinFragment biometric handlers as a Runnable, with the
 * selector set at construction deciding which one run calls.
 */
package digital.neobank.features.broker.termDeposit.create;

public final class TermDepositPinRunnable implements Runnable {
    public final int selector;
    public final TermDepositTransactionPinFragment fragment;

    public TermDepositPinRunnable(TermDepositTransactionPinFragment termDepositTransactionPinFragment, int i) {
        this.selector = i;
        this.fragment = termDepositTransactionPinFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls startBiometricAuthCallback, and any other value calls
        // retryBiometricCallback. Unlike the callback classes, nothing is returned.
        switch (this.selector) {
            case 0:
                TermDepositTransactionPinFragment.startBiometricAuthCallback(this.fragment);
                break;
            default:
                TermDepositTransactionPinFragment.retryBiometricCallback(this.fragment);
                break;
        }
    }
}
