/*
 * Runs the back or home handler of NewEpnGuaranteeSignSuccessFragment as a no-argument callback.
 * The choice comes from the id fixed at construction, and the stored fragment is passed to
 * whichever static handler runs.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign;

import kotlin.jvm.functions.Function0;

public final class GuaranteeSignSuccessCallback implements a_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewEpnGuaranteeSignSuccessFragment fragment;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id == 0) {
            return NewEpnGuaranteeSignSuccessFragment.onBackClick(this.fragment);
        }
        // Reached by every id except 0, so any unexpected id behaves as the home click.
        return NewEpnGuaranteeSignSuccessFragment.onHomeClick(this.fragment);
    }

    public GuaranteeSignSuccessCallback(NewEpnGuaranteeSignSuccessFragment newEpnGuaranteeSignSuccessFragment, int i) {
        this.id = i;
        this.fragment = newEpnGuaranteeSignSuccessFragment;
    }
}
