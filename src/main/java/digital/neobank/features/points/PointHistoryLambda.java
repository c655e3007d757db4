/*
 * Wraps two PointHistoryFragment helpers in one no-argument Function0. The case id fixed at
 * construction picks hideRecyclerView$lambda5 for 0 and initViews$lambda4 for any other value,
 * each called with the captured fragment.
 */
package digital.neobank.features.points;

import kotlin.jvm.functions.Function0;

public final class PointHistoryLambda implements Function0 {
    public final int caseId;
    public final PointHistoryFragment fragment;

    public PointHistoryLambda(PointHistoryFragment pointHistoryFragment, int i) {
        this.caseId = i;
        this.fragment = pointHistoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PointHistoryFragment.hideRecyclerView$lambda5(this.fragment);
            default:
                return PointHistoryFragment.initViews$lambda4(this.fragment);
        }
    }
}
