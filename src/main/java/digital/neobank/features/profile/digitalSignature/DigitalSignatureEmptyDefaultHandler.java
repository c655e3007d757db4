/*
 * Routes a one-argument Kotlin callback into the empty-default fragment by kind. Kind 0 passes a
 * Boolean to onRefreshRequested. Kind 1 passes a last-request response to onLastRequestResponse.
 * Any other kind passes the same response type to onRevokeResponse.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function1;

public final class DigitalSignatureEmptyDefaultHandler implements Function1 {
    public final int kind;
    public final DigitalSignatureEmptyDefaultFragment fragment;

    public DigitalSignatureEmptyDefaultHandler(DigitalSignatureEmptyDefaultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return DigitalSignatureEmptyDefaultFragment.onRefreshRequested(fragment, (Boolean) value);
            case 1:
                return DigitalSignatureEmptyDefaultFragment.onLastRequestResponse(
                        fragment,
                        (GetLastRequestUserDigitalSignatureResponse) value);
            // Kind 1 and this branch take the same response type, so only the kind given at
            // construction decides which of the two methods runs.
            default:
                return DigitalSignatureEmptyDefaultFragment.onRevokeResponse(
                        fragment,
                        (GetLastRequestUserDigitalSignatureResponse) value);
        }
    }
}
