/*
 * Captures a GainPointListFragment and a String so one of two navigation helpers can run later as
 * a no-argument Function0. Case 0 calls navigateToOrg$lambda8 and any other id calls
 * navigateToVamino$lambda9, both with the captured fragment and string.
 */
package digital.neobank.features.points;

import kotlin.jvm.functions.Function0;

public final class GainPointListLambda implements Function0 {
    public final int caseId;
    public final GainPointListFragment fragment;
    public final String argument;

    public GainPointListLambda(GainPointListFragment gainPointListFragment, String str, int i) {
        this.caseId = i;
        this.fragment = gainPointListFragment;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return GainPointListFragment.navigateToOrg$lambda8(this.fragment, this.argument);
            default:
                return GainPointListFragment.navigateToVamino$lambda9(this.fragment, this.argument);
        }
    }
}
