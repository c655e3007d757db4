/*
 * Wraps a zero-argument Kotlin function around one of two static click handlers on
 * BrokerDecreaseFundFragment, giving each the stored fragment and fund DTO.
 */
package digital.neobank.features.broker;

import kotlin.jvm.functions.Function0;

public final class BrokerDecreaseFundSupplier implements Function0 {
    public final /* synthetic */ int callIndex;
    public final /* synthetic */ BrokerDecreaseFundFragment fragment;
    public final /* synthetic */ GetFundListResponseDto dto;

    public /* synthetic */ BrokerDecreaseFundSupplier(BrokerDecreaseFundFragment fragment, GetFundListResponseDto dto, int callIndex) {
        this.callIndex = callIndex;
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        switch(this.callIndex) {
            case 0: return BrokerDecreaseFundFragment.onMoreInfoClicked(this.fragment, this.dto);

            // Index 0 goes to onMoreInfoClicked; every other index, not only 1, goes to
            // onDecreaseClicked.
            default: return BrokerDecreaseFundFragment.onDecreaseClicked(this.fragment, this.dto);

        }
    }
}
