/*
 * Holds a fund DTO and the management fragment under a fixed id and, when invoked without an
 * argument, passes both, DTO first, to one of three dispatch methods: id 0 to dispatchOpenReports,
 * id 1 to dispatchOpenTotalView, and any other id to dispatchOpenDownload.
 */
package digital.neobank.features.broker;

// Routes a no-argument callback to the fragment handler selected by callbackId.
public final class BrokerInvestmentFundTask implements CallbackTypes.NoArgCallback {
    public final int callbackId;
    public final GetFundListResponseDto fundDto;
    public final BrokerInvestmentFundManagementFragment fragment;

    public BrokerInvestmentFundTask(int i, BrokerInvestmentFundManagementFragment brokerInvestmentFundManagementFragment, GetFundListResponseDto getFundListResponseDto) {
        this.callbackId = i;
        this.fundDto = getFundListResponseDto;
        this.fragment = brokerInvestmentFundManagementFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return BrokerInvestmentFundManagementFragment.dispatchOpenReports(this.fundDto, this.fragment);
            case 1:
                return BrokerInvestmentFundManagementFragment.dispatchOpenTotalView(this.fundDto, this.fragment);
            // An id outside 0 and 1, such as 5, also ends up here.
            default:
                return BrokerInvestmentFundManagementFragment.dispatchOpenDownload(this.fundDto, this.fragment);
        }
    }
}
