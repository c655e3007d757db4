/*
 * Observes LiveData on behalf of the phone verification fragment. Kind 0 hands each Failure to
 * onVerifyFailure, and any other kind hands each Boolean to onResendStateChanged.
 */
package digital.neobank.features.profile.digitalSignature;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;

public final class DigitalSignatureVerifyPhoneNumberObserver implements Observer {
    public final int kind;
    public final DigitalSignatureVerifyPhoneNumberFragment fragment;

    public DigitalSignatureVerifyPhoneNumberObserver(DigitalSignatureVerifyPhoneNumberFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // onChanged returns nothing, so the fragment methods act only through their effects on the
        // fragment.
        switch (kind) {
            case 0:
                DigitalSignatureVerifyPhoneNumberFragment.onVerifyFailure(fragment, (Failure) value);
                return;
            default:
                DigitalSignatureVerifyPhoneNumberFragment.onResendStateChanged(fragment, (Boolean) value);
                return;
        }
    }
}
