/*
 * Callback contract for reporting a chosen bank card and changes in loading state.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.core.util.BankCardDto;

public interface CardSelectionListener {
    void onCardSelected(BankCardDto bankCardDto);

    void onLoadingChanged(boolean loading);
}
