/*
 * Wraps one of three argument-free fragment actions as a callback: kind 0 loads accounts, 1
 * handles the back press, and any other value loads form data.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

public final class IntraBanksFormLoader implements callbacks.NoArgCallback {
    public final int kind;

    public IntraBanksFormLoader(IntraBanksFormFragment intraBanksFormFragment, int i) {
        this.kind = i;
        this.fragment = intraBanksFormFragment;
    }

    public final IntraBanksFormFragment fragment;

    @Override // callbacks.NoArgCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntraBanksFormFragment.loadAccounts(this.fragment);
            case 1:
                return IntraBanksFormFragment.onBackPressed(this.fragment);
            default:
                return IntraBanksFormFragment.loadFormData(this.fragment);
        }
    }
}
