/*
 * Bridges the submit outcome of the renew-card request to RenewCardSubmitRequestFragment. The
 * constructor id decides whether invoke forwards a Failure or a SubmitRenewCardResult.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.SubmitRenewCardResult;

import kotlin.jvm.functions.Function1;

public final class RenewCardSubmitResultLambda implements Function1 {

    // Selects which fragment callback invoke() runs.
    public final int id;

    public final RenewCardSubmitRequestFragment fragment;

    public RenewCardSubmitResultLambda(RenewCardSubmitRequestFragment renewCardSubmitRequestFragment, int id) {
        this.id = id;
        this.fragment = renewCardSubmitRequestFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 casts the argument to Failure, and any other id casts it to SubmitRenewCardResult.
        // Pairing an id with the wrong outcome type throws ClassCastException.
        switch (this.id) {
            case 0:
                return RenewCardSubmitRequestFragment.onFailure$lambda$4(this.fragment, (Failure) obj);
            default:
                return RenewCardSubmitRequestFragment.onSubmitSuccess$lambda$32(this.fragment, (SubmitRenewCardResult) obj);
        }
    }
}
