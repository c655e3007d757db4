/*
 * Defers a HomeFragment call about one BankAccount until invoke. Which of the two static methods
 * runs depends on which constructor created the instance, since there is no explicit id argument.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BankAccount;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HomeBankAccountAction implements Function0 {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ BankAccount bankAccount;
    public final /* synthetic */ HomeFragment fragment;

    /**
     * Account-first parameter order sets caseId 0, which dispatches to inv$lambda$26.
     */
    public /* synthetic */ HomeBankAccountAction(BankAccount bankAccount, HomeFragment homeFragment) {
        this.caseId = 0;
        this.bankAccount = bankAccount;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return HomeFragment.inv$lambda$26(this.bankAccount, this.fragment);
            default:
                return HomeFragment.onBankAccountSelected(this.bankAccount, this.fragment);
        }
    }

    /**
     * Fragment-first order sets caseId 1, so invoke calls onBankAccountSelected; swapping the
     * argument order changes the behaviour.
     */
    public /* synthetic */ HomeBankAccountAction(HomeFragment homeFragment, BankAccount bankAccount) {
        this.caseId = 1;
        this.fragment = homeFragment;
        this.bankAccount = bankAccount;
    }
}
