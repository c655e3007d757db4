/*
 * Runs one of four static AccountTransactionsFragment handlers with no input, chosen by the kind
 * fixed at construction. It returns that handler's result unchanged.
 */
package digital.neobank.features.accountTransactionReportExport;

import callbacks.NoArgCallback;

// No-argument callback that forwards to the fragment handler selected by kind
public final class AccountTransactionsThunk implements NoArgCallback {
    public final int kind;
    public final AccountTransactionsFragment fragment;

    public AccountTransactionsThunk(AccountTransactionsFragment accountTransactionsFragment, int kind) {
        this.kind = kind;
        this.fragment = accountTransactionsFragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 each map to one handler. Every other value, including negatives, runs
        // onQuaternaryAction.
        switch (kind) {
            case 0:
                return AccountTransactionsFragment.onPrimaryAction(fragment);
            case 1:
                return AccountTransactionsFragment.onSecondaryAction(fragment);
            case 2:
                return AccountTransactionsFragment.onTertiaryAction(fragment);
            default:
                return AccountTransactionsFragment.onQuaternaryAction(fragment);
        }
    }
}
