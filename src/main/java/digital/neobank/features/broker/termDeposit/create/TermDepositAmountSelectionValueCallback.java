/*
 * Adapts one of four TermDepositAmountSelectionFragment static handlers to the single-argument
 * ValueCallback interface. The handler is chosen by an int fixed at construction, and the incoming
 * value is cast to that handler's parameter type.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.features.broker.termDeposit.OpenAccountOverviewResponse;

public final class TermDepositAmountSelectionValueCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final TermDepositAmountSelectionFragment fragment;

    public TermDepositAmountSelectionValueCallback(TermDepositAmountSelectionFragment depositAmountSelectionFragment, int i) {
        this.selector = i;
        this.fragment = depositAmountSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0, 1 and 2 call the retry, input-change and overview-loaded handlers. Any
        // other value, including 3 or a negative, falls to onNominalValueChanged, which casts the
        // value to Double.
        switch (this.selector) {
            case 0:
                return TermDepositAmountSelectionFragment.onRetryRequested(this.fragment, (Boolean) obj);
            case 1:
                return TermDepositAmountSelectionFragment.onDepositInputChanged(this.fragment, (String) obj);
            case 2:
                return TermDepositAmountSelectionFragment.onOpenAccountOverviewLoaded(this.fragment, (OpenAccountOverviewResponse) obj);
            default:
                return TermDepositAmountSelectionFragment.onNominalValueChanged(this.fragment, (Double) obj);
        }
    }
}
