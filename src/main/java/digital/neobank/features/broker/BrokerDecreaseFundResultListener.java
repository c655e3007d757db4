/*
 * Adapts a one-argument Kotlin function to one of two static result handlers on
 * BrokerDecreaseFundFragment, passing along the fragment and the GetFundListResponseDto captured
 * at construction. Index 0 casts the argument to CancellationEstimatedNumberOfUnits. Every other
 * index casts it to CancellationEstimatedAmount, so a value of the wrong type raises
 * ClassCastException.
 */
package digital.neobank.features.broker;

import kotlin.jvm.functions.Function1;

public final class BrokerDecreaseFundResultListener implements Function1 {
    public final /* synthetic */ int callIndex;
    public final /* synthetic */ BrokerDecreaseFundFragment fragment;
    public final /* synthetic */ GetFundListResponseDto dto;

    public /* synthetic */ BrokerDecreaseFundResultListener(BrokerDecreaseFundFragment fragment, GetFundListResponseDto dto, int callIndex) {
        this.callIndex = callIndex;
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public final Object invoke(Object estimate) {
        switch(this.callIndex) {
            case 0: return BrokerDecreaseFundFragment.onCancelByUnitsEstimated(this.fragment, this.dto, (CancellationEstimatedNumberOfUnits) estimate);

            default: return BrokerDecreaseFundFragment.onCancelByAmountEstimated(this.fragment, this.dto, (CancellationEstimatedAmount) estimate);

        }
    }
}
