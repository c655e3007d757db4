/*
 * Forwards one value observed by the wait-for-buy screen to a static handler on that fragment,
 * picked by the selector given at construction. Selector 0 calls onServerError, 1 calls
 * onPurchaseResponse, 2 calls openWebPage, and any other number calls onFailure.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ChargePackageWaitForBuyCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final ChargePackageWaitForBuyFragment fragment;

    public ChargePackageWaitForBuyCallback(ChargePackageWaitForBuyFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                GeneralServerError error = (GeneralServerError) value;
                return ChargePackageWaitForBuyFragment.onServerError(fragment, error);
            }
            case 1: {
                PurchaseChargePackageResponseDto response = (PurchaseChargePackageResponseDto) value;
                return ChargePackageWaitForBuyFragment.onPurchaseResponse(fragment, response);
            }
            case 2: {
                String url = (String) value;
                return ChargePackageWaitForBuyFragment.openWebPage(fragment, url);
            }
            default: {
                // Every number above 2 or below 0 treats the value as a Failure, so a value of
                // another type throws a ClassCastException here.
                Failure failure = (Failure) value;
                return ChargePackageWaitForBuyFragment.onFailure(fragment, failure);
            }
        }
    }
}
