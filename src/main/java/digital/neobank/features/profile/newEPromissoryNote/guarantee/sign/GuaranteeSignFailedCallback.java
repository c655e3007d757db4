/*
 * Runs one of three static handlers on NewEpnGuaranteeSignFailedFragment as a no-argument
 * callback. The id fixed at construction picks the handler. The stored fragment is passed in, and
 * the handler's return value is returned unchanged.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign;

import kotlin.jvm.functions.Function0;

public final class GuaranteeSignFailedCallback implements a_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewEpnGuaranteeSignFailedFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NewEpnGuaranteeSignFailedFragment.onTryAgainNavigation(this.fragment);
            case 1:
                return NewEpnGuaranteeSignFailedFragment.onBackNavigation(this.fragment);
            // Any id other than 0 or 1 lands here, including negative or larger values, so a
            // mistyped id still runs the confirm handler.
            default:
                return NewEpnGuaranteeSignFailedFragment.onConfirmNavigation(this.fragment);
        }
    }

    public GuaranteeSignFailedCallback(NewEpnGuaranteeSignFailedFragment newEpnGuaranteeSignFailedFragment, int i) {
        this.id = i;
        this.fragment = newEpnGuaranteeSignFailedFragment;
    }
}
