/*
 * Gathers the serial input fragment's four single-value handlers into one ValueCallback that
 * switches on the fixed index. Index 0 passes a String from text changes, 1 an
 * UpdateUserNationalIdentityResponse, 2 a GeneralServerError and any other index a Failure. The
 * static method's return value is handed back to the caller.
 */
package digital.neobank.features.openAccount.nationalCard;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse;

public final class NationalCardSerialCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountNationalCardSerialInputFragment fragment;

    public NationalCardSerialCallback(OpenAccountNationalCardSerialInputFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts the value to its own type, so pairing an index with the wrong value type
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return OpenAccountNationalCardSerialInputFragment.onSerialTextChanged(this.fragment, (String) value);
            case 1:
                return OpenAccountNationalCardSerialInputFragment.onIdentityUpdated(this.fragment, (UpdateUserNationalIdentityResponse) value);
            case 2:
                return OpenAccountNationalCardSerialInputFragment.onServerError(this.fragment, (GeneralServerError) value);
            default:
                return OpenAccountNationalCardSerialInputFragment.onFailure(this.fragment, (Failure) value);
        }
    }
}
