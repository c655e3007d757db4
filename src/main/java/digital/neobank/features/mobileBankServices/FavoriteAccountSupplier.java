/*
 * Exposes four argument-free FavoriteAccountListFragment callbacks through one NoArgCallback type,
 * returning whatever the chosen static method returns.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.NoArgCallback;

public final class FavoriteAccountSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final FavoriteAccountListFragment fragment;

    public FavoriteAccountSupplier(FavoriteAccountListFragment favoriteAccountListFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteAccountListFragment;
    }

    @Override
    public final Object invoke() {
        // kinds 0, 1 and 2 map to clearSearchCallback, bottomButtonCallback and onBackCallback;
        // any other value, such as 3 or -1, reaches deleteCallback rather than failing.
        switch (this.kind) {
            case 0:
                return FavoriteAccountListFragment.clearSearchCallback(this.fragment);
            case 1:
                return FavoriteAccountListFragment.bottomButtonCallback(this.fragment);
            case 2:
                return FavoriteAccountListFragment.onBackCallback(this.fragment);
            default:
                return FavoriteAccountListFragment.deleteCallback(this.fragment);
        }
    }
}
