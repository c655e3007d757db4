/*
 * Captures a HomeFragment and a ServiceItem so that a later no-argument call can pass both to one
 * of two static HomeFragment methods selected by caseId.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.ServiceItem;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeServiceItemAction implements Function0 {
    /**
     * 0 calls inv$lambda$127 and any other value calls inv$lambda$44; each receives the fragment
     * first.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;
    public final /* synthetic */ ServiceItem serviceItem;

    public /* synthetic */ HomeServiceItemAction(HomeFragment homeFragment, ServiceItem serviceItem, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
        this.serviceItem = serviceItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$127(this.fragment, this.serviceItem);
            default:
                return HomeFragment.inv$lambda$44(this.fragment, this.serviceItem);
        }
    }
}
