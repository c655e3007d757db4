/*
 * Adapts a no-argument Kotlin callback to the terms-and-rules fragment. Kind 0 calls
 * onSubmitClicked and any other kind calls onMessageRequested; the method's result is returned.
 */
package digital.neobank.features.profile.digitalSignature;

import kotlin.jvm.functions.Function0;

public final class DigitalSignatureTermAndRulesSupplier implements Function0 {
    public final int kind;
    public final DigitalSignatureTermAndRulesFragment fragment;

    public DigitalSignatureTermAndRulesSupplier(DigitalSignatureTermAndRulesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is matched explicitly, so every other value, negative ones included, reaches
        // onMessageRequested.
        switch (kind) {
            case 0:
                return DigitalSignatureTermAndRulesFragment.onSubmitClicked(fragment);
            default:
                return DigitalSignatureTermAndRulesFragment.onMessageRequested(fragment);
        }
    }
}
