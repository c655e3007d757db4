/*
 * Routes a click to one of three static handlers on FavoriteShebaListFragment, chosen by the kind
 * fixed at construction, so one listener class serves several views of the same fragment and
 * passes the clicked view on unchanged.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import android.view.View;

public final class FavoriteShebaClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 goes to back, 1 to select-all, and any other value, including
     * negatives, goes to add.
     */
    public final int kind;

    public FavoriteShebaClickListener(FavoriteShebaListFragment favoriteShebaListFragment, int i) {
        this.kind = i;
        this.fragment = favoriteShebaListFragment;
    }

    public final FavoriteShebaListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteShebaListFragment.onBackClickWrapper(this.fragment, view);
                return;
            case 1:
                FavoriteShebaListFragment.onSelectAllCheckClickWrapper(this.fragment, view);
                return;
            default:
                FavoriteShebaListFragment.onAddClickWrapper(this.fragment, view);
                return;
        }
    }
}
