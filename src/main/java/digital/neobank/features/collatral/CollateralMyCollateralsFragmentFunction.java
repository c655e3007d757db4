/*
 * Adapts one of six static handlers of CollateralMyCollateralsFragment to the one-argument
 * callback interface, with the handler picked by the function index fixed at construction. invoke
 * casts its untyped argument to the type that handler expects, so a value of another type throws
 * ClassCastException.
 */
package digital.neobank.features.collatral;

import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem;

public final class CollateralMyCollateralsFragmentFunction implements CallbackTypes.OneArgAction {
    public final int function;
    public final CollateralMyCollateralsFragment receiver;

    public CollateralMyCollateralsFragmentFunction(CollateralMyCollateralsFragment collateralMyCollateralsFragment, int function) {
        this.function = function;
        this.receiver = collateralMyCollateralsFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Indexes 0 to 4 map to fixed handlers; any other value, negatives included, does not fail
        // but goes to pagingHandler with a CoreTypes.Pair.
        switch (this.function) {
            case 0:
                return CollateralMyCollateralsFragment.fundItemHandler(this.receiver, (UserFundCollateralItem) p0);
            case 1:
                return CollateralMyCollateralsFragment.itemHandler(this.receiver, (Items) p0);
            case 2:
                return CollateralMyCollateralsFragment.chequeSelectedHandler(this.receiver, (ChequeRequest) p0);
            case 3:
                return CollateralMyCollateralsFragment.loadingHandler(this.receiver, (Boolean) p0);
            case 4:
                return CollateralMyCollateralsFragment.adapterRefreshHandler(this.receiver, (CoreTypes.Unit) p0);
            default:
                return CollateralMyCollateralsFragment.pagingHandler(this.receiver, (CoreTypes.Pair) p0);
        }
    }
}
