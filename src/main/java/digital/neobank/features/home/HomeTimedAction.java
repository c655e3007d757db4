/*
 * Stores a HomeFragment and a long value for a later no-argument call, and forwards them to one of
 * two static HomeFragment methods chosen by caseId.
 */
package digital.neobank.features.home;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeTimedAction implements Function0 {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;
    public final /* synthetic */ long value;

    public /* synthetic */ HomeTimedAction(HomeFragment homeFragment, long value, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Both targets take the long before the fragment, the reverse of the constructor's
                // order.
                return HomeFragment.inv$lambda$154(this.value, this.fragment);
            default:
                return HomeFragment.inv$lambda$32(this.value, this.fragment);
        }
    }
}
