/*
 * Turns a View click into a call on HomeAccountHolder, passing the stored Function1 callback, the
 * ServiceItem and the clicked view. The caseId set at construction picks one of three static
 * handlers, so one listener type serves all three.
 */
package digital.neobank.features.home;

import android.view.View;

import digital.neobank.core.util.ServiceItem;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ServiceItemClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseId;
    /**
     * The callback is not invoked here; it is handed on to whichever HomeAccountHolder method
     * runs.
     */
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ ServiceItem serviceItem;

    public /* synthetic */ ServiceItemClickListener(Function1 callback, ServiceItem serviceItem, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.serviceItem = serviceItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                HomeAccountHolder.bind$lambda$1$lambda$0(this.callback, this.serviceItem, view);
                return;
            case 1:
                HomeAccountHolder.onServiceItemClick(this.callback, this.serviceItem, view);
                return;
            default:
                HomeAccountHolder.onServiceItemIconClick(this.callback, this.serviceItem, view);
                return;
        }
    }
}
