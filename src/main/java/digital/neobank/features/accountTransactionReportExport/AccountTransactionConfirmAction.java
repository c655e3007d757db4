/*
 * Wraps a fragment and an index as a no-argument Kotlin callback, so one class can serve for
 * either of two fragment actions.
 */
package digital.neobank.features.accountTransactionReportExport;

import kotlin.jvm.functions.Function0;

public final class AccountTransactionConfirmAction implements Function0 {

    /**
     * This is fixed at construction and is the only input that decides which fragment method
     * invoke calls.
     */
    public final int index;
    public final AccountTransactionConfirmEnglishInfoFragment fragment;

    public AccountTransactionConfirmAction(AccountTransactionConfirmEnglishInfoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Dispatches to the fragment action selected by index.
    @Override
    public final Object invoke() {
        Object result;
        switch (index) {
            case 0:
                result = AccountTransactionConfirmEnglishInfoFragment.onPrimaryAction(fragment);
                break;
            // Every index other than 0, including negative ones, runs the secondary action.
            default:
                result = AccountTransactionConfirmEnglishInfoFragment.onSecondaryAction(fragment);
        }
        return result;
    }
}
