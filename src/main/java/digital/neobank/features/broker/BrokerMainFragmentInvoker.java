/*
 * Adapts two no-argument BrokerMainFragment handlers to a NoArgCallback. caseIndex 0 runs
 * onToggleVisibilityClick and any other index runs loadTermDepositsAction, each given the fragment
 * captured at construction.
 */
package digital.neobank.features.broker;

public final class BrokerMainFragmentInvoker implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final BrokerMainFragment fragment;

    public BrokerMainFragmentInvoker(BrokerMainFragment brokerMainFragment, int i) {
        this.caseIndex = i;
        this.fragment = brokerMainFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrokerMainFragment.onToggleVisibilityClick(fragment);
            default:
                return BrokerMainFragment$ItemClickAction.loadTermDepositsAction(fragment);
        }
    }
}
