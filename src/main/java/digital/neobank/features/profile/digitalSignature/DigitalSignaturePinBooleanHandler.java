/*
 * Passes a Boolean from a one-argument Kotlin callback, together with a held view and the
 * enter-PIN fragment, to one of two static bridges on that fragment. The class takes no kind
 * parameter, so the order of the constructor arguments picks the branch.
 */
package digital.neobank.features.profile.digitalSignature;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DigitalSignaturePinBooleanHandler implements Function1 {
    public final int kind;
    public final View view;
    public final DigitalSignatureEnterTransactionPinFragment fragment;

    /**
     * Putting the view first sets kind 1, so invoke calls handleBiometricResultBridge.
     */
    public DigitalSignaturePinBooleanHandler(View view, DigitalSignatureEnterTransactionPinFragment fragment) {
        kind = 1;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Boolean enabled = (Boolean) value;
                DigitalSignatureEnterTransactionPinFragment f = fragment;
                return DigitalSignatureEnterTransactionPinFragment.onBiometricToggleBridge(view, f, enabled);
            }
            default: {
                DigitalSignatureEnterTransactionPinFragment f = fragment;
                Boolean enabled = (Boolean) value;
                return DigitalSignatureEnterTransactionPinFragment.handleBiometricResultBridge(view, f, enabled);
            }
        }
    }

    /**
     * Putting the fragment first sets kind 0, so invoke calls onBiometricToggleBridge. Swapping
     * the arguments changes which bridge runs.
     */
    public DigitalSignaturePinBooleanHandler(DigitalSignatureEnterTransactionPinFragment fragment, View view) {
        kind = 0;
        this.fragment = fragment;
        this.view = view;
    }
}
