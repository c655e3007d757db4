/*
 * Turns a view click into a call on one of two static FavoriteAccountListFragment handlers,
 * passing both the fragment and the clicked view.
 */
package digital.neobank.features.mobileBankServices;

import android.view.View;

public final class FavoriteAccountClickListener implements View.OnClickListener {
    // Selects which fragment click handler this instance forwards to.
    public final int kind;
    public final FavoriteAccountListFragment fragment;

    public FavoriteAccountClickListener(FavoriteAccountListFragment favoriteAccountListFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteAccountListFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 goes to the back handler, and every other value goes to the select-all handler.
        switch (this.kind) {
            case 0:
                FavoriteAccountListFragment.onBackCallbackView(this.fragment, view);
                return;
            default:
                FavoriteAccountListFragment.onSelectAllCallback(this.fragment, view);
                return;
        }
    }
}
