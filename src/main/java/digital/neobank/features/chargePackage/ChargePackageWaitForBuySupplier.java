/*
 * A no-argument callback that calls one of two static methods on the wait-for-buy fragment, chosen
 * by the selector given at construction, and returns that method's result. Selector 0 calls
 * navigateBackOrHome, and any other number calls onPurchaseRequested.
 */
package digital.neobank.features.chargePackage;

public final class ChargePackageWaitForBuySupplier implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final ChargePackageWaitForBuyFragment fragment;

    public ChargePackageWaitForBuySupplier(ChargePackageWaitForBuyFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return ChargePackageWaitForBuyFragment.navigateBackOrHome(fragment);
            }
            default: {
                return ChargePackageWaitForBuyFragment.onPurchaseRequested(fragment);
            }
        }
    }
}
