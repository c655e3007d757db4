/*
 * Pairs the management fragment and one fund DTO with a fixed id, and on invoke combines that
 * captured DTO with the value it receives. Id 0 casts the value to Boolean for
 * dispatchFundSelected; any other id casts it to BrokerCustomerFundDto for dispatchFundLoaded,
 * which takes the received value first.
 */
package digital.neobank.features.broker;

// Routes a single-argument callback to the fragment handler selected by callbackId.
public final class BrokerInvestmentFundCallback implements CallbackTypes.ValueCallback {
    public final int callbackId;
    public final BrokerInvestmentFundManagementFragment fragment;
    public final GetFundListResponseDto fundDto;

    /**
     * The id comes first here, whereas BrokerInvestmentFundActionTask takes it last.
     */
    public BrokerInvestmentFundCallback(int i, BrokerInvestmentFundManagementFragment brokerInvestmentFundManagementFragment, GetFundListResponseDto getFundListResponseDto) {
        this.callbackId = i;
        this.fragment = brokerInvestmentFundManagementFragment;
        this.fundDto = getFundListResponseDto;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                GetFundListResponseDto getFundListResponseDto = this.fundDto;
                return BrokerInvestmentFundManagementFragment.dispatchFundSelected(this.fragment, getFundListResponseDto, (Boolean) obj);
            default:
                GetFundListResponseDto getFundListResponseDto2 = this.fundDto;
                return BrokerInvestmentFundManagementFragment.dispatchFundLoaded((BrokerCustomerFundDto) obj, this.fragment, getFundListResponseDto2);
        }
    }
}
