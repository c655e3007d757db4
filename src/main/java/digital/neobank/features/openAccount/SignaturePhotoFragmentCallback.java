/*
 * Wraps a one-argument callback that forwards a Boolean or a String to one of three static
 * handlers on an OpenAccountSignaturePhotoFragment, picked by the constructor's index.
 */
package digital.neobank.features.openAccount;

import callbacks.ValueCallback;

public final class SignaturePhotoFragmentCallback implements ValueCallback {
    public final int index;
    public final OpenAccountSignaturePhotoFragment fragment;

    public SignaturePhotoFragmentCallback(OpenAccountSignaturePhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast to the handler's parameter type. Index 0 must receive a Boolean and
        // the other indices a String, otherwise a ClassCastException follows; null passes either
        // cast.
        switch (index) {
            case 0:
                return OpenAccountSignaturePhotoFragment.onBooleanResult(fragment, (Boolean) value);
            case 1:
                return OpenAccountSignaturePhotoFragment.onFirstTextResult(fragment, (String) value);
            default:
                // Any index other than 0 or 1 reaches the second text handler.
                return OpenAccountSignaturePhotoFragment.onSecondTextResult(fragment, (String) value);
        }
    }
}
