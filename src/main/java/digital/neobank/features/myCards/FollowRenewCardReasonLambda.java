/*
 * Adapts two list callbacks of FollowRenewCardReasonRejectFragment to one Kotlin single-argument
 * function type. The id given at construction picks which callback each invoke call reaches.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FollowRenewCardReasonLambda implements Function1 {

    // Selects which fragment callback invoke() runs.
    public final int id;

    public final FollowRenewCardReasonRejectFragment fragment;

    public FollowRenewCardReasonLambda(FollowRenewCardReasonRejectFragment followRenewCardReasonRejectFragment, int id) {
        this.id = id;
        this.fragment = followRenewCardReasonRejectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 runs onCardLoaded$lambda$17, and any other id runs onReasonsChanged$lambda$27. Both
        // paths cast the argument to List, so a non-list value throws ClassCastException.
        switch (this.id) {
            case 0:
                return FollowRenewCardReasonRejectFragment.onCardLoaded$lambda$17(this.fragment, (List) obj);
            default:
                return FollowRenewCardReasonRejectFragment.onReasonsChanged$lambda$27(this.fragment, (List) obj);
        }
    }
}
