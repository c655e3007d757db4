/*
 * Binds a fragment and one fund DTO to a fixed id, so invoke can call a handler without an
 * argument of its own: id 0 calls onMoreDetailsClicked and every other id calls onIssueRequested.
 */
package digital.neobank.features.broker;

// Routes a no-argument callback to the fragment handler selected by callbackId.
public final class BrokerIncreaseFundTask implements CallbackTypes.NoArgCallback {
    public final int callbackId;
    public final BrokerIncreaseFundFragment fragment;
    /**
     * The DTO captured at construction is the one passed on every invoke, even if the fragment
     * later holds other data.
     */
    public final GetFundListResponseDto fundDto;

    public BrokerIncreaseFundTask(BrokerIncreaseFundFragment brokerIncreaseFundFragment, GetFundListResponseDto getFundListResponseDto, int i) {
        this.callbackId = i;
        this.fragment = brokerIncreaseFundFragment;
        this.fundDto = getFundListResponseDto;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return BrokerIncreaseFundFragment.onMoreDetailsClicked(this.fragment, this.fundDto);
            default:
                return BrokerIncreaseFundFragment.onIssueRequested(this.fragment, this.fundDto);
        }
    }
}
