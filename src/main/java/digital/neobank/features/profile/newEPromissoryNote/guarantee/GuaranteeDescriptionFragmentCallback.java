/*
 * Adapts three handlers of NewEpnGuaranteeDescriptionFragment (registration-code click, guide link
 * click and guarantee button click) to a Kotlin Function0. The handler is chosen by the callbackId
 * given at construction, and invoke returns its result.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import kotlin.jvm.functions.Function0;

public final class GuaranteeDescriptionFragmentCallback implements Function0 {
    public final int callbackId;
    public final NewEpnGuaranteeDescriptionFragment fragment;

    public GuaranteeDescriptionFragmentCallback(NewEpnGuaranteeDescriptionFragment newEpnGuaranteeDescriptionFragment, int i) {
        this.callbackId = i;
        this.fragment = newEpnGuaranteeDescriptionFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs the registration-code handler and 1 the guide link handler; any other id runs
        // the guarantee button handler.
        switch (this.callbackId) {
            case 0:
                return NewEpnGuaranteeDescriptionFragment.onSanaCodeRegisterClick$lambda$3(this.fragment);
            case 1:
                return NewEpnGuaranteeDescriptionFragment.onGuidLinkClick$lambda$2(this.fragment);
            default:
                return NewEpnGuaranteeDescriptionFragment.onGuaranteeButtonClick$lambda$1(this.fragment);
        }
    }
}
