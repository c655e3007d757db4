/*
 * Routes a one-argument Kotlin function call carrying a String to the amount or unit input handler
 * of BrokerDecreaseFundFragment and returns that handler's result.
 */
package digital.neobank.features.broker;

import kotlin.jvm.functions.Function1;

public final class BrokerDecreaseFundStringListener implements Function1 {
    public final /* synthetic */ int callIndex;
    public final /* synthetic */ BrokerDecreaseFundFragment fragment;

    public /* synthetic */ BrokerDecreaseFundStringListener(BrokerDecreaseFundFragment fragment, int callIndex) {
        this.callIndex = callIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object text) {
        switch(this.callIndex) {
            case 0: return BrokerDecreaseFundFragment.onAmountInputChanged(this.fragment, (String) text);

            // Any index other than 0 picks the unit handler, and the argument must be a String or
            // the cast throws.
            default: return BrokerDecreaseFundFragment.onUnitInputChanged(this.fragment, (String) text);

        }
    }
}
