/*
 * Wraps the transaction PIN fragment in a Runnable for two biometric steps, picked by the int
 * given at construction: variant 0 retries the biometric check, and any other value starts
 * biometric authentication.
 */
package digital.neobank.features.advanceMoney;

public final class TransactionPinRunnable implements Runnable {
    public final int variant;
    public final AdvanceMoneyTransactionPinFragment fragment;

    public TransactionPinRunnable(AdvanceMoneyTransactionPinFragment advanceMoneyTransactionPinFragment, int i) {
        this.variant = i;
        this.fragment = advanceMoneyTransactionPinFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 runs the retry; every other variant falls through to starting authentication.
        switch (this.variant) {
            case 0:
                AdvanceMoneyTransactionPinFragment.retryBiometricCheckVoid(this.fragment);
                return;
            default:
                AdvanceMoneyTransactionPinFragment.startBiometricAuthBridge(this.fragment);
                return;
        }
    }
}
