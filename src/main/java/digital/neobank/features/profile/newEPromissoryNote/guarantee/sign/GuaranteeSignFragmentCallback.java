/*
 * Runs one of four NewEpnGuaranteeSignFragment handlers as a one-argument callback. The id fixed
 * at construction picks the handler. The incoming argument is cast to the type that handler takes:
 * a GeneralServerError for id 0, a j_2 for id 1, and a Failure for id 2 or any other id.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign;

import R3.j_2;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class GuaranteeSignFragmentCallback implements l_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewEpnGuaranteeSignFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        if (id == 0) {
            return NewEpnGuaranteeSignFragment.onServerErrorAction(this.fragment, (GeneralServerError) obj);
        }
        if (id != 1) {
            // Id 2 goes to onFailureAction, and every id other than 0, 1 or 2 goes to
            // onFailureDismissed. If the caller passes an argument whose type does not match the
            // id, the cast throws ClassCastException.
            return id != 2 ? NewEpnGuaranteeSignFragment.onFailureDismissed(this.fragment, (Failure) obj) : NewEpnGuaranteeSignFragment.onFailureAction(this.fragment, (Failure) obj);
        }
        return NewEpnGuaranteeSignFragment.onStatusUpdate(this.fragment, (j_2) obj);
    }

    public GuaranteeSignFragmentCallback(NewEpnGuaranteeSignFragment newEpnGuaranteeSignFragment, int i) {
        this.id = i;
        this.fragment = newEpnGuaranteeSignFragment;
    }
}
