/*
 * Adapts one single-argument ValueCallback to one of four static handlers on
 * InvestmentFundsFragment, chosen by the index fixed at construction. Indices 0 and 1 expect a
 * Boolean, 2 expects a List, and any other index expects a GetFundListResponseDto. A value of
 * another type fails the cast with ClassCastException.
 */
package digital.neobank.features.broker;

import callbacktypes.ValueCallback;

import java.util.List;

public final class InvestmentFundsCallback implements ValueCallback {
    public final /* synthetic */ int callIndex;
    public final /* synthetic */ InvestmentFundsFragment fragment;

    public /* synthetic */ InvestmentFundsCallback(InvestmentFundsFragment fragment, int i) {
        this.callIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.callIndex) {
            case 0: return InvestmentFundsFragment.onRefreshSignal(this.fragment, (Boolean) obj);

            case 1: return InvestmentFundsFragment.onMainFlagChanged(this.fragment, (Boolean) obj);

            case 2: return InvestmentFundsFragment.onFundsListReceived(this.fragment, (List) obj);

            default: return InvestmentFundsFragment.onFundSelectedAction(this.fragment, (GetFundListResponseDto) obj);

        }
    }
}
