/*
 * Turns a no-argument callback into one of three FavoriteShebaListFragment actions chosen by kind:
 * 0 deletes the selection, 1 clears the search text, and anything else handles a back click.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.NoArgCallback;

public final class FavoriteShebaListHandler implements NoArgCallback {
    public final FavoriteShebaListFragment fragment;
    public final int kind;

    public FavoriteShebaListHandler(FavoriteShebaListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Because the back click is the default branch, an unexpected kind such as 5 runs the
        // back-click handler rather than failing.
        switch (this.kind) {
            case 0:
                return FavoriteShebaListFragment.deleteSelectedWrapper(this.fragment);
            case 1:
                return FavoriteShebaListFragment.clearSearchTextWrapper(this.fragment);
            default:
                return FavoriteShebaListFragment.handleBackClickWrapper(this.fragment);
        }
    }
}
