/*
 * Adapts BrokerMainFragment static handlers to a single-argument ValueCallback, choosing one by
 * the caseIndex fixed at construction and passing the fragment and the value cast to that
 * handler's type.
 */
package digital.neobank.features.broker;

import digital.neobank.features.broker.termDeposit.ListUserTermDepositAccountsResponse;

public final class BrokerMainFragmentCallback implements CallbackTypes.ValueCallback {
    public final int caseIndex;
    public final BrokerMainFragment fragment;

    public BrokerMainFragmentCallback(BrokerMainFragment brokerMainFragment, int i) {
        this.caseIndex = i;
        this.fragment = brokerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 to 3 pick the listed handlers, and any other index, negatives included, goes
        // to onAccountsLoaded. A value of the wrong type fails with ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return BrokerMainFragment.onReloadRequested(fragment, (Boolean) obj);
            case 1:
                return BrokerMainFragment.onRefreshTotal(fragment, (shared.ValuePair) obj);
            case 2:
                return BrokerMainFragment.onChromeChanged(fragment, (Boolean) obj);
            case 3:
                return BrokerMainFragment.onItemSelected(fragment, (BrokerMainItemDto) obj);
            default:
                return BrokerMainFragment$ItemClickAction.onAccountsLoaded(fragment, (ListUserTermDepositAccountsResponse) obj);
        }
    }
}
