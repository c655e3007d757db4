/*
 * Defers one of two GainPointsDescriptionFragment toast helpers as a no-argument Function0. The
 * constructor captures the fragment and a case id, and invoke calls showPrimaryInfoToast$lambda13
 * for id 0 and showSecondaryInfoToast$lambda14 for every other id.
 */
package digital.neobank.features.points;

import kotlin.jvm.functions.Function0;

public final class GainPointsDescriptionLambda implements Function0 {
    public final int caseId;
    public final GainPointsDescriptionFragment fragment;

    public GainPointsDescriptionLambda(GainPointsDescriptionFragment gainPointsDescriptionFragment, int i) {
        this.caseId = i;
        this.fragment = gainPointsDescriptionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return GainPointsDescriptionFragment.showPrimaryInfoToast$lambda13(this.fragment);
            default:
                return GainPointsDescriptionFragment.showSecondaryInfoToast$lambda14(this.fragment);
        }
    }
}
