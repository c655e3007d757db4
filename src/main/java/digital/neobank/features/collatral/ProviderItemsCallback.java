/*
 * One-argument callback that passes a digital signature response to
 * CollateralSelectedProductDetailsFragment, along with the fragment and a captured ProviderItems.
 * Size 0 goes to onDigitalSignatureLoaded and any other value to onSignatureRequestResult. Both
 * branches cast the argument to the same response type.
 */
package digital.neobank.features.collatral;

import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class ProviderItemsCallback implements Z3.l_2 {
    // Selects the fragment handler that invoke() forwards to.
    public final int size;

    public final CollateralSelectedProductDetailsFragment presenter;

    /**
     * Captured when the callback is built and given to both handlers as their second argument,
     * between the fragment and the response.
     */
    public final ProviderItems providerItems;

    public ProviderItemsCallback(CollateralSelectedProductDetailsFragment presenter, ProviderItems providerItems, int size) {
        this.size = size;
        this.presenter = presenter;
        this.providerItems = providerItems;
    }

    @Override
    public final Object invoke(Object p02) {
        Object objOnProviderItemClicked;
        Object objOnDigitalSignatureLoaded;
        switch (this.size) {
            case 0:
                objOnDigitalSignatureLoaded = CollateralSelectedProductDetailsFragment.onDigitalSignatureLoaded(this.presenter, this.providerItems, (GetLastRequestUserDigitalSignatureResponse) p02);
                return objOnDigitalSignatureLoaded;
            default:
                objOnProviderItemClicked = CollateralSelectedProductDetailsFragment.onSignatureRequestResult(this.presenter, this.providerItems, (GetLastRequestUserDigitalSignatureResponse) p02);
                return objOnProviderItemClicked;
        }
    }
}
