/*
 * Each instance binds one fragment to an id fixed at construction, and invoke casts its argument
 * to the type that id's handler takes before passing it on with the fragment, so the id picks both
 * the handler and the argument type it needs.
 */
package digital.neobank.features.broker;

import java.util.List;

// Routes a single-argument callback to the fragment handler selected by callbackId.
public final class BrokerIncreaseFundCallback implements CallbackTypes.ValueCallback {
    public final int callbackId;
    public final BrokerIncreaseFundFragment fragment;

    public BrokerIncreaseFundCallback(BrokerIncreaseFundFragment brokerIncreaseFundFragment, int i) {
        this.callbackId = i;
        this.fragment = brokerIncreaseFundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong type for the id fails its cast with ClassCastException before any
        // handler runs; a null passes every cast.
        switch (this.callbackId) {
            case 0:
                return BrokerIncreaseFundFragment.onBalanceLoaded(this.fragment, (List) obj);
            case 1:
                return BrokerIncreaseFundFragment.onFundDetailsLoaded(this.fragment, (FundDetailsResponseDto) obj);
            // Every id other than 0 and 1, such as 2 or 7, lands here and needs a String.
            default:
                return BrokerIncreaseFundFragment.onAmountChanged(this.fragment, (String) obj);
        }
    }
}
