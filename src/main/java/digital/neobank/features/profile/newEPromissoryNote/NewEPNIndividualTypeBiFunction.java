/*
 * Adapts two NewEPNIndividualTypeFragment handlers that take a string and a flag into a
 * two-argument Kotlin function; case 0 goes to onInputChanged, and any other index goes to
 * onFlagChanged.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function2;

public final class NewEPNIndividualTypeBiFunction implements Function2 {
    // Chooses which fragment handler invoke() forwards to.
    public final int caseIndex;
    public final NewEPNIndividualTypeFragment fragment;

    public NewEPNIndividualTypeBiFunction(NewEPNIndividualTypeFragment newEPNIndividualTypeFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = newEPNIndividualTypeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The second argument is unboxed from Boolean, so null throws NullPointerException
                // and a non-Boolean throws ClassCastException.
                return NewEPNIndividualTypeFragment.onInputChanged(this.fragment, (String) obj, ((Boolean) obj2).booleanValue());
            default:
                return NewEPNIndividualTypeFragment.onFlagChanged(this.fragment, (String) obj, ((Boolean) obj2).booleanValue());
        }
    }
}
