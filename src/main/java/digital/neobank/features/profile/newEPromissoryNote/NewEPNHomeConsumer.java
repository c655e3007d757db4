/*
 * Turns static handlers of NewEPNHomeFragment into a one-argument function: case 0 hands a
 * GetLastEpnResponse to onLastEpnLoaded, and every other index hands a ValuePair to
 * onUpdateUiResult.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function1;
import tuples.ValuePair;

public final class NewEPNHomeConsumer implements Function1 {
    // Chooses which fragment handler invoke() forwards to.
    public final int caseIndex;
    /**
     * The fragment passed to the handler on every call, held for the lifetime of this object.
     */
    public final NewEPNHomeFragment fragment;

    public NewEPNHomeConsumer(NewEPNHomeFragment newEPNHomeFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = newEPNHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return NewEPNHomeFragment.onLastEpnLoaded(this.fragment, (GetLastEpnResponse) obj);
            default:
                return NewEPNHomeFragment.onUpdateUiResult(this.fragment, (ValuePair) obj);
        }
    }
}
