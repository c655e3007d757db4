/*
 * Adapts four no-argument TermDepositDetailsFragment handlers to the NoArgCallback interface, one
 * instance per handler, selected by the int stored alongside the fragment.
 */
package digital.neobank.features.broker.termDeposit.create;

public final class TermDepositDetailsCallback implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final TermDepositDetailsFragment fragment;

    public TermDepositDetailsCallback(TermDepositDetailsFragment termDepositDetailsFragment, int i) {
        this.selector = i;
        this.fragment = termDepositDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onVisibilityToggled, 1 calls onWithdrawClicked and 2 calls
        // onViewTransactions. Any other value runs onDetailsRequested, which is therefore the
        // fallback.
        switch (this.selector) {
            case 0:
                return TermDepositDetailsFragment.onVisibilityToggled(this.fragment);
            case 1:
                return TermDepositDetailsFragment.onWithdrawClicked(this.fragment);
            case 2:
                return TermDepositDetailsFragment.onViewTransactions(this.fragment);
            default:
                return TermDepositDetailsFragment.onDetailsRequested(this.fragment);
        }
    }
}
