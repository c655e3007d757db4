/*
 * Runs the close or continue handler of NewEpnGuaranteeSignResultFragment as a no-argument
 * callback. The choice comes from the id fixed at construction, and the handler's result is
 * returned unchanged.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign;

import kotlin.jvm.functions.Function0;

public final class GuaranteeSignResultCallback implements a_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewEpnGuaranteeSignResultFragment fragment;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id == 0) {
            return NewEpnGuaranteeSignResultFragment.onCloseClick(this.fragment);
        }
        // Reached by every id except 0, so an id such as 5 or -1 also triggers continue.
        return NewEpnGuaranteeSignResultFragment.onContinueClick(this.fragment);
    }

    public GuaranteeSignResultCallback(NewEpnGuaranteeSignResultFragment newEpnGuaranteeSignResultFragment, int i) {
        this.id = i;
        this.fragment = newEpnGuaranteeSignResultFragment;
    }
}
