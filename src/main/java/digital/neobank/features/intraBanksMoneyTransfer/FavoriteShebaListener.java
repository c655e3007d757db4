/*
 * Callback contract for a favorite destination list: one method reports the save flag and the
 * other reports the chosen destination.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.core.util.FavoriteDestiantionDto;

public interface FavoriteShebaListener {
    void onSaveChanged(boolean save);

    void onDestinationSelected(FavoriteDestiantionDto favoriteDestiantionDto);
}
