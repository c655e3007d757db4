/*
 * Lets FollowRenewCardStepsFragment hand five different observers to code that expects a Kotlin
 * single-argument function. The id chosen at construction decides which fragment method receives
 * each value.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FollowRenewCardStepsLambda implements Function1 {

    // Selects which fragment callback invoke() runs.
    public final int id;

    public final FollowRenewCardStepsFragment fragment;

    public FollowRenewCardStepsLambda(FollowRenewCardStepsFragment followRenewCardStepsFragment, int id) {
        this.id = id;
        this.fragment = followRenewCardStepsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 3 map to the loading, renew-card status, steps and request-result callbacks.
        // Each casts the argument to the type its callback takes, so a mismatched value throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return FollowRenewCardStepsFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 1:
                return FollowRenewCardStepsFragment.onRenewCardStatusChanged(this.fragment, (RenewCardStatusResultDto) obj);
            case 2:
                return FollowRenewCardStepsFragment.onStepsChanged(this.fragment, (List) obj);
            case 3:
                return FollowRenewCardStepsFragment.onRenewCardRequestResult(this.fragment, (ReqeustRenewCardResult) obj);
            // Any id outside 0 to 3 lands here and unboxes the argument as a Boolean, so a null
            // value throws NullPointerException.
            default:
                FollowRenewCardStepsFragment followRenewCardStepsFragment = this.fragment;
                return FollowRenewCardStepsFragment.onRequestStateChanged(followRenewCardStepsFragment, ((Boolean) obj).booleanValue());
        }
    }
}
