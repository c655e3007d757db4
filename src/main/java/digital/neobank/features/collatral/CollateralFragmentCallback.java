/*
 * One-argument callback that passes its argument to a static handler on
 * CollateralSelectedProductDetailsFragment, with the fragment as the first argument. size picks
 * the handler: 0 expects a BankAccount, 1 ProviderItems, 2 a request-progress response, and any
 * other value a wage response.
 */
package digital.neobank.features.collatral;

import digital.neobank.core.util.BankAccount;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse;

public final class CollateralFragmentCallback implements Z3.l_2 {
    // Selects the fragment handler that invoke() forwards to.
    public final int size;

    public final CollateralSelectedProductDetailsFragment presenter;

    public CollateralFragmentCallback(CollateralSelectedProductDetailsFragment presenter, int size) {
        this.size = size;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast runs here, so an argument of the wrong type for the chosen size throws
        // ClassCastException when invoked.
        switch (this.size) {
            case 0:
                return CollateralSelectedProductDetailsFragment.onBankAccountSelected(this.presenter, (BankAccount) p0);
            case 1:
                return CollateralSelectedProductDetailsFragment.onProviderItemClicked(this.presenter, (ProviderItems) p0);
            case 2:
                return CollateralSelectedProductDetailsFragment.onFundCollateralProgress(this.presenter, (GetFundCollateralRequestProgressResponse) p0);
            default:
                return CollateralSelectedProductDetailsFragment.onWageLoaded(this.presenter, (GetFundCollateralWageResponse) p0);
        }
    }
}
