/*
 * Turns one of two PointScoringInformationFragment helpers into a deferred no-argument Function0.
 * The case id given at construction selects onBackClick$lambda3 for 0 and onHowToGainClick$lambda0
 * for any other id, each called with the captured fragment.
 */
package digital.neobank.features.points;

import kotlin.jvm.functions.Function0;

public final class PointScoringInformationLambda implements Function0 {
    public final int caseId;
    public final PointScoringInformationFragment fragment;

    public PointScoringInformationLambda(PointScoringInformationFragment pointScoringInformationFragment, int i) {
        this.caseId = i;
        this.fragment = pointScoringInformationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PointScoringInformationFragment.onBackClick$lambda3(this.fragment);
            default:
                return PointScoringInformationFragment.onHowToGainClick$lambda0(this.fragment);
        }
    }
}
