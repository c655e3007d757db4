/*
 * Adapts one of three static handlers of CollateralSelectTypeFragment to the one-argument callback
 * interface, picked by the index fixed at construction. The argument is cast to the type that
 * handler expects, so a mismatched value throws ClassCastException.
 */
package digital.neobank.features.collatral;

import java.util.List;

public final class CollateralSelectTypeFragmentFunction implements CallbackTypes.OneArgAction {
    public final int function;
    public final CollateralSelectTypeFragment receiver;

    public CollateralSelectTypeFragmentFunction(CollateralSelectTypeFragment collateralSelectTypeFragment, int function) {
        this.function = function;
        this.receiver = collateralSelectTypeFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // 0 takes a raw List and 1 a ProviderCollateralProductsResponse; every other index,
        // negatives included, goes to onProductSelected with a GetProductsItemResponse.
        switch (this.function) {
            case 0:
                return CollateralSelectTypeFragment.onItemsChanged(this.receiver, (List) p0);
            case 1:
                return CollateralSelectTypeFragment.onProviderProductsLoaded(this.receiver, (ProviderCollateralProductsResponse) p0);
            default:
                return CollateralSelectTypeFragment.onProductSelected(this.receiver, (GetProductsItemResponse) p0);
        }
    }
}
