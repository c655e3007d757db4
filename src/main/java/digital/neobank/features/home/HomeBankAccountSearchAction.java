/*
 * Holds a HomeFragment, a BankAccount and a text string so that a later no-argument call can hand
 * all three to HomeFragment. caseId picks between two static targets.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BankAccount;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeBankAccountSearchAction implements Function0 {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;
    public final /* synthetic */ BankAccount bankAccount;
    public final /* synthetic */ String text;

    /**
     * caseId 0 calls inv$lambda$24, and any other value calls inv$lambda$84; both receive the
     * fragment, the account and the text in that order.
     */
    public /* synthetic */ HomeBankAccountSearchAction(HomeFragment homeFragment, BankAccount bankAccount, String text, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
        this.bankAccount = bankAccount;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$24(this.fragment, this.bankAccount, this.text);
            default:
                return HomeFragment.inv$lambda$84(this.fragment, this.bankAccount, this.text);
        }
    }
}
