/*
 * Adapts two-argument callbacks to StandingOrderContactsFragment, unboxing both arguments before
 * calling one of two static handlers picked by the case index.
 */
package digital.neobank.features.standingOrder.smart.contact;

import kotlin.jvm.functions.Function2;

public final class ContactsPairCallback implements Function2 {
    public ContactsPairCallback(StandingOrderContactsFragment standingOrderContactsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderContactsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 reads an Integer and a Boolean, and any other index reads two Booleans. Both are
        // unboxed to primitives, so a null argument throws NullPointerException before the handler
        // runs.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderContactsFragment.onSelectionChanged(this.target, ((Integer) obj).intValue(), ((Boolean) obj2).booleanValue());
            default:
                return StandingOrderContactsFragment.onCheckChanged(this.target, ((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
        }
    }

    public final StandingOrderContactsFragment target;

    public final int caseIndex;
}
