/*
 * Routes a one-argument Kotlin callback into the enter-PIN fragment by kind. Kind 0 sends a
 * Failure to handleFailureBridge. Kind 1 sends a Boolean to handleDialogDismissResult. Any other
 * kind sends a GeneralServerError to handlePinServerErrorBridge.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import kotlin.jvm.functions.Function1;

public final class DigitalSignaturePinResultHandler implements Function1 {
    public final int kind;
    public final DigitalSignatureEnterTransactionPinFragment fragment;

    public DigitalSignaturePinResultHandler(DigitalSignatureEnterTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast to the type that the chosen branch expects, so the kind and the value
        // type must match or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return DigitalSignatureEnterTransactionPinFragment.handleFailureBridge(
                        fragment,
                        (Failure) value);
            case 1:
                return DigitalSignatureEnterTransactionPinFragment.handleDialogDismissResult(
                        fragment,
                        (Boolean) value);
            default:
                return DigitalSignatureEnterTransactionPinFragment.handlePinServerErrorBridge(
                        fragment,
                        (GeneralServerError) value);
        }
    }
}
