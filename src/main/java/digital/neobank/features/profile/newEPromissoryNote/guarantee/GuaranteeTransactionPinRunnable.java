/*
 * Runs one of two biometric forwarders of NewEpnGuaranteeTransactionPinFragment as a Runnable:
 * retrying the biometric start, or restarting biometrics. The choice is set by the callbackId
 * given at construction.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

public final class GuaranteeTransactionPinRunnable implements Runnable {
    public final int callbackId;
    public final NewEpnGuaranteeTransactionPinFragment fragment;

    public GuaranteeTransactionPinRunnable(NewEpnGuaranteeTransactionPinFragment newEpnGuaranteeTransactionPinFragment, int i) {
        this.callbackId = i;
        this.fragment = newEpnGuaranteeTransactionPinFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 retries the biometric start; every other id restarts biometrics.
        switch (this.callbackId) {
            case 0:
                NewEpnGuaranteeTransactionPinFragment.retryBiometricStartForwarder$lambda$43(this.fragment);
                break;
            default:
                NewEpnGuaranteeTransactionPinFragment.restartBiometricForwarder$lambda$45(this.fragment);
                break;
        }
    }
}
