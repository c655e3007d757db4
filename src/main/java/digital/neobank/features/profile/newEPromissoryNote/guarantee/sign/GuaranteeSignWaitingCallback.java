/*
 * Runs the root-click or next-click handler of NewEpnGuaranteeSignWaitingFragment as a no-argument
 * callback. The choice comes from the id fixed at construction, and the handler's return value is
 * returned as is.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign;

import kotlin.jvm.functions.Function0;

public final class GuaranteeSignWaitingCallback implements a_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewEpnGuaranteeSignWaitingFragment fragment;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id == 0) {
            return NewEpnGuaranteeSignWaitingFragment.onRootClick(this.fragment);
        }
        // Reached by every id except 0, so an unexpected id behaves as the next click.
        return NewEpnGuaranteeSignWaitingFragment.onNextClick(this.fragment);
    }

    public GuaranteeSignWaitingCallback(NewEpnGuaranteeSignWaitingFragment newEpnGuaranteeSignWaitingFragment, int i) {
        this.id = i;
        this.fragment = newEpnGuaranteeSignWaitingFragment;
    }
}
