/*
 * Runs one of two biometric steps on a stored DirectDebitTransactionPin when executed as a
 * Runnable; $id 0 starts biometric handling.
 */
package digital.neobank.features.directDebit;

public final /* synthetic */ class DirectDebitPinRunnable implements Runnable {
    public final /* synthetic */ int $id;
    public final /* synthetic */ DirectDebitTransactionPin f$0;

    public /* synthetic */ DirectDebitPinRunnable(DirectDebitTransactionPin directDebitTransactionPin, int i) {
        this.$id = i;
        this.f$0 = directDebitTransactionPin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                DirectDebitTransactionPin.startBiometricForwarder(this.f$0);
                return;
            // Every id other than 0 runs the biometric authentication forwarder instead.
            default:
                DirectDebitTransactionPin.runBiometricAuthForwarder(this.f$0);
                return;
        }
    }
}
