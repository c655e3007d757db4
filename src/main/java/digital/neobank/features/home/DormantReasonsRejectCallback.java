/*
 * Routes a one-argument callback into DormantAccountReasonsRejectFragment, so one class can serve
 * two handlers. The int fixed at construction picks which static fragment method receives the
 * argument, along with the stored fragment.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.CreateResetTransactionPinResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DormantReasonsRejectCallback implements Function1 {
    /**
     * 0 selects inv$lambda$1 with a List argument, and any other value selects
     * onResetTransactionPinResponse.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ DormantAccountReasonsRejectFragment fragment;

    public /* synthetic */ DormantReasonsRejectCallback(DormantAccountReasonsRejectFragment dormantAccountReasonsRejectFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dormantAccountReasonsRejectFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return DormantAccountReasonsRejectFragment.inv$lambda$1(this.fragment, (List) obj);
            // Every non-zero caseId reaches this branch, not just 1.
            default:
                return DormantAccountReasonsRejectFragment.onResetTransactionPinResponse(this.fragment, (CreateResetTransactionPinResponse) obj);
        }
    }
}
