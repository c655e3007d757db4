/*
 * Adapts two CreditLevelFragment static helpers to a no-argument Function0. The constructor
 * captures the fragment and a case id, and invoke calls onError$lambda6 for id 0 and
 * onRetry$lambda7 for any other id.
 */
package digital.neobank.features.points;

import kotlin.jvm.functions.Function0;

public final class CreditLevelAction implements Function0 {
    public final int caseId;
    public final CreditLevelFragment fragment;

    public CreditLevelAction(CreditLevelFragment creditLevelFragment, int i) {
        this.caseId = i;
        this.fragment = creditLevelFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return CreditLevelFragment.onError$lambda6(this.fragment);
            default:
                return CreditLevelFragment.onRetry$lambda7(this.fragment);
        }
    }
}
