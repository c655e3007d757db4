/*
 * Binds a BankAccount and a HomeFragment into a one-argument callback. It passes both, together
 * with the incoming value, to one of two static HomeFragment methods picked by caseId.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BankAccount;
import digital.neobank.features.myCards.RenewCardStatusResultDto;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class HomeAccountCardCallback implements Function1 {
    /**
     * 0 expects a Boolean argument for inv$lambda$18; any other value expects a
     * RenewCardStatusResultDto for inv$lambda$133.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ BankAccount bankAccount;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeAccountCardCallback(BankAccount bankAccount, HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.bankAccount = bankAccount;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$18(this.bankAccount, this.fragment, (Boolean) obj);
            default:
                return HomeFragment.inv$lambda$133(this.bankAccount, this.fragment, (RenewCardStatusResultDto) obj);
        }
    }
}
