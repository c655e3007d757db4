/*
 * Callback contract for reacting to a chosen favorite destination and to a favorite toggle's
 * checked state.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.core.util.FavoriteDestiantionDto;

public interface SmartTransactionFavoriteListener {
    void onFavoriteSelected(FavoriteDestiantionDto favoriteDestiantionDto);

    void onFavoriteToggled(boolean checked);
}
