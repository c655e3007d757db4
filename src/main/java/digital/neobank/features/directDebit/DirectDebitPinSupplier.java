/*
 * Supplies no-argument callbacks for a stored DirectDebitTransactionPin and returns the
 * forwarder's result; $id 0 retries biometric authentication.
 */
package digital.neobank.features.directDebit;

import functions.NoArgCallback;

public final /* synthetic */ class DirectDebitPinSupplier implements NoArgCallback {
    public final /* synthetic */ int $id;
    public final /* synthetic */ DirectDebitTransactionPin f$0;

    public /* synthetic */ DirectDebitPinSupplier(DirectDebitTransactionPin directDebitTransactionPin, int i) {
        this.$id = i;
        this.f$0 = directDebitTransactionPin;
    }

    @Override // functions.NoArgCallback
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return DirectDebitTransactionPin.retryBiometricAuthForwarder(this.f$0);
            // Any other id, not just 1, reports that the transaction PIN is required.
            default:
                return DirectDebitTransactionPin.onTransactionPinRequiredForwarder(this.f$0);
        }
    }
}
