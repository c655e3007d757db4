/*
 * Exposes two no-argument TermDepositInfoFragment handlers through the NoArgCallback interface,
 * chosen by a selector.
 */
package digital.neobank.features.broker.termDeposit.create;

public final class TermDepositInfoCallback implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final TermDepositInfoFragment fragment;

    public TermDepositInfoCallback(TermDepositInfoFragment termDepositInfoFragment, int i) {
        this.selector = i;
        this.fragment = termDepositInfoFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onReloadRequested, and any other value calls onShowMessage, which is
        // the default.
        switch (this.selector) {
            case 0:
                return TermDepositInfoFragment.onReloadRequested(this.fragment);
            default:
                return TermDepositInfoFragment.onShowMessage(this.fragment);
        }
    }
}
