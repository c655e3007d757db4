/*
 * Adapts single-value callbacks for the PIN step of a DirectDebitTransactionPin. The id fixed at
 * construction picks which static forwarder receives the stored instance f$0 and the value: ids 0
 * and 2 take a Boolean, 1 a String, 3 a GeneralServerError and all others a Failure.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import functions.ValueCallback;

public final /* synthetic */ class DirectDebitPinHandler implements ValueCallback {
    public final /* synthetic */ int $id;
    public final /* synthetic */ DirectDebitTransactionPin f$0;

    public /* synthetic */ DirectDebitPinHandler(DirectDebitTransactionPin directDebitTransactionPin, int i) {
        this.$id = i;
        this.f$0 = directDebitTransactionPin;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return DirectDebitTransactionPin.biometricStatusForwarder(this.f$0, (Boolean) obj);
            case 1:
                return DirectDebitTransactionPin.pinConfirmedForwarder(this.f$0, (String) obj);
            case 2:
                return DirectDebitTransactionPin.biometricActivationForwarder(this.f$0, (Boolean) obj);
            case 3:
                return DirectDebitTransactionPin.submitErrorForwarder(this.f$0, (GeneralServerError) obj);
            // Any id outside 0 to 3 lands here, so a value that is not a Failure throws
            // ClassCastException.
            default:
                return DirectDebitTransactionPin.failureForwarder(this.f$0, (Failure) obj);
        }
    }
}
