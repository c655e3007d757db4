/*
 * Adapts one of three no-argument static handlers of CollateralMyCollateralsFragment to the
 * zero-argument callback interface, picked by the index fixed at construction.
 */
package digital.neobank.features.collatral;

public final class CollateralMyCollateralsFragmentSupplier implements CallbackTypes.ZeroArgAction {
    public final int function;
    public final CollateralMyCollateralsFragment receiver;

    public CollateralMyCollateralsFragmentSupplier(CollateralMyCollateralsFragment collateralMyCollateralsFragment, int function) {
        this.function = function;
        this.receiver = collateralMyCollateralsFragment;
    }

    @Override
    public final Object invoke() {
        // 0 calls filtersHandler and 1 resetFiltersHandler; every other value, negatives included,
        // calls backHandler.
        switch (this.function) {
            case 0:
                return CollateralMyCollateralsFragment.filtersHandler(this.receiver);
            case 1:
                return CollateralMyCollateralsFragment.resetFiltersHandler(this.receiver);
            default:
                return CollateralMyCollateralsFragment.backHandler(this.receiver);
        }
    }
}
