/*
 * Adapts four handlers of the smart national card input fragment to one ValueCallback keyed by the
 * construction index. Index 0 takes a GeneralServerError, 1 an UpdateUserNationalIdentityResponse,
 * 2 a String reference input and any other index a Failure. The handler's result is returned
 * unchanged.
 */
package digital.neobank.features.openAccount.nationalCard;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse;

public final class SmartNationalCardCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountSmartNationalCardInputFragment fragment;

    public SmartNationalCardCallback(OpenAccountSmartNationalCardInputFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The index order differs from the serial input callback, where 2 is the server error, so
        // indexes from the two classes are not interchangeable.
        switch (this.index) {
            case 0:
                return OpenAccountSmartNationalCardInputFragment.onServerError(this.fragment, (GeneralServerError) value);
            case 1:
                return OpenAccountSmartNationalCardInputFragment.onUpdateResponse(this.fragment, (UpdateUserNationalIdentityResponse) value);
            case 2:
                return OpenAccountSmartNationalCardInputFragment.onReferenceInput(this.fragment, (String) value);
            default:
                return OpenAccountSmartNationalCardInputFragment.onFailureReceived(this.fragment, (Failure) value);
        }
    }
}
