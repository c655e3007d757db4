/*
 * Wraps the confirm and cancel callbacks of FollowRenewCardStepsFragment as a Kotlin no-argument
 * function, so either can be passed where a Function0 is expected.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function0;

public final class FollowRenewCardStepsSupplier implements Function0 {

    // Selects which fragment callback invoke() runs.
    public final int id;

    public final FollowRenewCardStepsFragment fragment;

    public FollowRenewCardStepsSupplier(FollowRenewCardStepsFragment followRenewCardStepsFragment, int id) {
        this.id = id;
        this.fragment = followRenewCardStepsFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls onConfirmClicked. Every other id, not only 1, calls onCancelClicked.
        switch (this.id) {
            case 0:
                return FollowRenewCardStepsFragment.onConfirmClicked(this.fragment);
            default:
                return FollowRenewCardStepsFragment.onCancelClicked(this.fragment);
        }
    }
}
