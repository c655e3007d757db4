/*
 * Routes a one-argument Kotlin callback into DigitalSignatureFragment by kind. Kind 0 sends a
 * Boolean to onRefreshSignal. Kinds 1 and 2 send a last-request response to onLastRequestLoaded
 * and onSignatureReceived. Any other kind sends a Unit to onStatusLoadFailed.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DigitalSignatureFragmentHandler implements Function1 {
    public final int kind;
    public final DigitalSignatureFragment fragment;

    public DigitalSignatureFragmentHandler(DigitalSignatureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return DigitalSignatureFragment.onRefreshSignal(fragment, (Boolean) value);
            case 1:
                return DigitalSignatureFragment.onLastRequestLoaded(
                        fragment,
                        (GetLastRequestUserDigitalSignatureResponse) value);
            case 2:
                return DigitalSignatureFragment.onSignatureReceived(
                        fragment,
                        (GetLastRequestUserDigitalSignatureResponse) value);
            // The value here is a Kotlin Unit, which carries no data, so only the fact that the
            // call happened matters.
            default:
                return DigitalSignatureFragment.onStatusLoadFailed(fragment, (Unit) value);
        }
    }
}
