/*
 * Exposes two no-argument callbacks of RenewCardSubmitRequestFragment as a Kotlin Function0, with
 * the constructor id picking the target.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function0;

public final class RenewCardSubmitRequestLambda implements Function0 {

    // Selects which fragment callback invoke() runs.
    public final int id;

    public final RenewCardSubmitRequestFragment fragment;

    public RenewCardSubmitRequestLambda(RenewCardSubmitRequestFragment renewCardSubmitRequestFragment, int id) {
        this.id = id;
        this.fragment = renewCardSubmitRequestFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs onBackNavigation$lambda$6. Any other id runs onRetrySuccess$lambda$12, and the
        // result of either is returned unchanged.
        switch (this.id) {
            case 0:
                return RenewCardSubmitRequestFragment.onBackNavigation$lambda$6(this.fragment);
            default:
                return RenewCardSubmitRequestFragment.onRetrySuccess$lambda$12(this.fragment);
        }
    }
}
