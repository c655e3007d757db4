/*
 * Carries a HomeFragment and a stored Function0 into a one-argument callback, so a result that
 * arrives later is handled together with that Function0. The caseId chosen at construction decides
 * the expected result type and which static HomeFragment method receives it.
 */
package digital.neobank.features.home;

import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeDigitalSignatureCallback implements Function1 {
    /**
     * 0 expects a GetLastRequestUserDigitalSignatureResponse. 1 and any other value expect a
     * TransactionPinCheckResultDto and are routed to inv$lambda$39 and inv$lambda$35 respectively.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ HomeDigitalSignatureCallback(HomeFragment homeFragment, Function0 action, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$100(this.fragment, this.action, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 1:
                return HomeFragment.inv$lambda$39(this.fragment, this.action, (TransactionPinCheckResultDto) obj);
            default:
                return HomeFragment.inv$lambda$35(this.fragment, this.action, (TransactionPinCheckResultDto) obj);
        }
    }
}
