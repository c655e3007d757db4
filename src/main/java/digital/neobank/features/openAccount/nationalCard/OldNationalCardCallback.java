/*
 * Dispatches one value to the old national card input fragment: index 0 treats it as the serial
 * text and any other index as an UpdateUserNationalIdentityResponse, returning whatever the static
 * handler returns.
 */
package digital.neobank.features.openAccount.nationalCard;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.UpdateUserNationalIdentityResponse;

public final class OldNationalCardCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountOldNationalCardInputFragment fragment;

    public OldNationalCardCallback(OpenAccountOldNationalCardInputFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return OpenAccountOldNationalCardInputFragment.onSerialTextChanged(this.fragment, (String) value);
            default:
                // A value that is not an UpdateUserNationalIdentityResponse, or null, throws
                // ClassCastException here only in the first case.
                return OpenAccountOldNationalCardInputFragment.onIdentityUpdated(this.fragment, (UpdateUserNationalIdentityResponse) value);
        }
    }
}
