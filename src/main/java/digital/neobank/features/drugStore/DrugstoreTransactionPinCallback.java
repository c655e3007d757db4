/*
 * Adapts a one-argument callback to DrugstoreTransactionPinFragment dispatch methods. The kind
 * selects whether the value is treated as a server error, a failure, a verified receipt, a loading
 * flag, a checkbox string or a biometric flag.
 */
package digital.neobank.features.drugStore;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

public final class DrugstoreTransactionPinCallback implements CallbackTypes.ValueCallback {
    public final int kind;
    public final DrugstoreTransactionPinFragment fragment;

    public DrugstoreTransactionPinCallback(DrugstoreTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // 0 server error, 1 failure, 2 verified receipt, 3 loading flag, 4 checkbox string. Every
        // other kind is treated as the biometric-state Boolean.
        switch (kind) {
            case 0:
                return DrugstoreTransactionPinFragment.dispatchServerError(fragment, (GeneralServerError) value);
            case 1:
                return DrugstoreTransactionPinFragment.dispatchFailure(fragment, (Failure) value);
            case 2:
                return DrugstoreTransactionPinFragment.dispatchReceiptVerified(fragment, (VerifyReceiptResponse) value);
            case 3:
                return DrugstoreTransactionPinFragment.dispatchLoadingStateChanged(fragment, (Boolean) value);
            case 4:
                return DrugstoreTransactionPinFragment.dispatchCheckboxChanged(fragment, (String) value);
            default:
                return DrugstoreTransactionPinFragment.dispatchBiometricStateChanged(fragment, (Boolean) value);
        }
    }
}
