/*
 * Routes one ValueCallback to one of three static FavoriteAccountListFragment handlers chosen by
 * kind, casting the argument for that handler and returning its result.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.ResultDeleteCards;

import java.util.List;

public final class FavoriteAccountCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final FavoriteAccountListFragment fragment;

    public FavoriteAccountCallback(FavoriteAccountListFragment favoriteAccountListFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteAccountListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 expects a ResultDeleteCards, 1 a BankAccountVerifyfDto, and any other value, such
        // as 2, a raw List whose element type is not checked here.
        switch (this.kind) {
            case 0:
                return FavoriteAccountListFragment.deleteResultCallback(this.fragment, (ResultDeleteCards) obj);
            case 1:
                return FavoriteAccountListFragment.verifyCallback(this.fragment, (BankAccountVerifyfDto) obj);
            default:
                return FavoriteAccountListFragment.onAccountsLoadedCallback(this.fragment, (List) obj);
        }
    }
}
