/*
 * Adapts three click handlers of BrokerTotalViewFragment to NoArgCallback. Each instance is bound
 * to one FundDetailsResponseDto and one id at construction, and it passes both the fragment and
 * that item to the chosen handler.
 */
package digital.neobank.features.broker;

import callbacks.NoArgCallback;

/**
 * Class with a lambda expression body.
 */
public final class BrokerTotalViewSupplier implements NoArgCallback {
    public final int id;
    public final FundDetailsResponseDto fundDetails;
    public final BrokerTotalViewFragment fragment;

    public BrokerTotalViewSupplier(FundDetailsResponseDto fundDetails, BrokerTotalViewFragment fragment, int id) {
        this.id = id;
        this.fundDetails = fundDetails;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 opens the details handler and id 1 the issue handler. Every other id, including
        // negative ids, goes to onCancelUnitsClicked.
        switch (this.id) {
            case 0:
                return BrokerTotalViewFragment.onFundDetailsClicked(this.fragment, this.fundDetails);
            case 1:
                return BrokerTotalViewFragment.onIssueUnitsClicked(this.fragment, this.fundDetails);
            default:
                return BrokerTotalViewFragment.onCancelUnitsClicked(this.fragment, this.fundDetails);
        }
    }
}
