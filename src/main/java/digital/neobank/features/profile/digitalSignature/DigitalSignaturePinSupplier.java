/*
 * Adapts a no-argument Kotlin callback to the enter-PIN fragment by kind. Kind 0 calls
 * openPinSettingsStatic, kind 1 calls tryStartBiometricBridge, and any other kind calls
 * submitPinBridge.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function0;

public final class DigitalSignaturePinSupplier implements Function0 {
    public final int kind;
    public final DigitalSignatureEnterTransactionPinFragment fragment;

    public DigitalSignaturePinSupplier(DigitalSignatureEnterTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is the only argument, and whatever the chosen method returns becomes the
        // callback result.
        switch (kind) {
            case 0:
                return DigitalSignatureEnterTransactionPinFragment.openPinSettingsStatic(fragment);
            case 1:
                return DigitalSignatureEnterTransactionPinFragment.tryStartBiometricBridge(fragment);
            default:
                return DigitalSignatureEnterTransactionPinFragment.submitPinBridge(fragment);
        }
    }
}
