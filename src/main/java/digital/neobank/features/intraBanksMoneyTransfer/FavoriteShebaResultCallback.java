/*
 * Adapts a one-value callback to one of two fragment handlers chosen by kind: 0 treats the value
 * as a List for the bank list, and any other kind treats it as a ResultDeleteCards.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.core.util.ResultDeleteCards;

import java.util.List;

public final class FavoriteShebaResultCallback implements callbacks.ValueCallback {
    public final int kind;

    public FavoriteShebaResultCallback(FavoriteShebaListFragment favoriteShebaListFragment, int i) {
        this.kind = i;
        this.fragment = favoriteShebaListFragment;
    }

    public final FavoriteShebaListFragment fragment;

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        // The value is cast without a check, so a kind paired with the wrong value type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return FavoriteShebaListFragment.observeBankListWrapper(this.fragment, (List) obj);
            default:
                return FavoriteShebaListFragment.observeDeleteResultWrapper(this.fragment, (ResultDeleteCards) obj);
        }
    }
}
