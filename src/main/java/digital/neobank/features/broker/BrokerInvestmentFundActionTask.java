/*
 * Captures a customer-fund DTO, a fund DTO and the management fragment under a fixed id, and on
 * invoke hands all three to a dispatch method: id 0 goes to dispatchIncreaseClicked and any other
 * id to dispatchDecreaseClicked. Both paths get the same arguments in the same order, so the id
 * alone chooses between them.
 */
package digital.neobank.features.broker;

// Routes a no-argument callback to the fragment handler selected by callbackId.
public final class BrokerInvestmentFundActionTask implements CallbackTypes.NoArgCallback {
    public final int callbackId;
    public final BrokerCustomerFundDto customerFund;
    public final BrokerInvestmentFundManagementFragment fragment;
    public final GetFundListResponseDto fundDto;

    public BrokerInvestmentFundActionTask(BrokerCustomerFundDto brokerCustomerFundDto, BrokerInvestmentFundManagementFragment brokerInvestmentFundManagementFragment, GetFundListResponseDto getFundListResponseDto, int i) {
        this.callbackId = i;
        this.customerFund = brokerCustomerFundDto;
        this.fragment = brokerInvestmentFundManagementFragment;
        this.fundDto = getFundListResponseDto;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return BrokerInvestmentFundManagementFragment.dispatchIncreaseClicked(this.customerFund, this.fragment, this.fundDto);
            default:
                return BrokerInvestmentFundManagementFragment.dispatchDecreaseClicked(this.customerFund, this.fragment, this.fundDto);
        }
    }
}
