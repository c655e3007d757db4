/*
 * Wraps one of three no-argument TermDepositContractFragment handlers as a NoArgCallback, picking
 * which one by the selector passed with the fragment.
 */
package digital.neobank.features.broker.termDeposit.create;

public final class TermDepositContractCallback implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final TermDepositContractFragment fragment;

    public TermDepositContractCallback(TermDepositContractFragment termDepositContractFragment, int i) {
        this.selector = i;
        this.fragment = termDepositContractFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onTermsTitleClicked and 1 calls onViewContractClicked. Every other
        // value calls onSubmitClicked, so the submit handler is the default.
        switch (this.selector) {
            case 0:
                return TermDepositContractFragment.onTermsTitleClicked(this.fragment);
            case 1:
                return TermDepositContractFragment.onViewContractClicked(this.fragment);
            default:
                return TermDepositContractFragment.onSubmitClicked(this.fragment);
        }
    }
}
