/*
 * Defers one of four fragment actions on a fixed account list until invoke is called with no
 * argument. The kind picks show, refresh, submit or update, and the list captured at construction
 * is passed to whichever runs.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import java.util.List;

public final class IntraBanksFormCallable implements callbacks.NoArgCallback {
    /**
     * Stored by reference as given, so changes the caller makes to the list before invoke are seen
     * by the action.
     */
    public final List accounts;
    public final int kind;

    public IntraBanksFormCallable(IntraBanksFormFragment intraBanksFormFragment, List list, int i) {
        this.kind = i;
        this.fragment = intraBanksFormFragment;
        this.accounts = list;
    }

    public final IntraBanksFormFragment fragment;

    @Override // callbacks.NoArgCallback
    public final Object invoke() {
        // Kinds 0 to 2 select show, refresh and submit; every other value falls through to update.
        switch (this.kind) {
            case 0:
                return IntraBanksFormFragment.showAccounts(this.fragment, this.accounts);
            case 1:
                return IntraBanksFormFragment.refreshAccounts(this.fragment, this.accounts);
            case 2:
                return IntraBanksFormFragment.submitAccounts(this.fragment, this.accounts);
            default:
                return IntraBanksFormFragment.updateAccounts(this.fragment, this.accounts);
        }
    }
}
