/*
 * Adapts a View click into one of two static handlers on DormantAccountReasonsRejectFragment,
 * chosen by the caseId given at construction; the handler receives the fragment and the clicked
 * view.
 */
package digital.neobank.features.home;

import android.view.View;

public final /* synthetic */ class DormantReasonsRejectClickListener implements View.OnClickListener {
    /**
     * 0 routes to inv$lambda$2, and any other value routes to onSubmitClick.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ DormantAccountReasonsRejectFragment fragment;

    public /* synthetic */ DormantReasonsRejectClickListener(DormantAccountReasonsRejectFragment dormantAccountReasonsRejectFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = dormantAccountReasonsRejectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DormantAccountReasonsRejectFragment.inv$lambda$2(this.fragment, view);
                return;
            default:
                DormantAccountReasonsRejectFragment.onSubmitClick(this.fragment, view);
                return;
        }
    }
}
