/*
 * Adapts one callback interface to three static handlers on the card type selection fragment. The
 * handler is picked by the selector fixed at construction, and it receives the stored fragment and
 * adapter along with the incoming value cast to the type that handler takes. Selector 0 handles a
 * preselected list, 1 a single clicked item, and any other number a fetched list.
 */
package digital.neobank.features.openAccount.card;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.CardTypesDtoItem;

import java.util.List;

public final class CardTypeSelectionCallback implements ValueCallback {
    public final OpenAccountCardTypeSelectionFragment fragment;
    public final CardTypesAdapter presenter;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public CardTypeSelectionCallback(OpenAccountCardTypeSelectionFragment fragment, CardTypesAdapter presenter, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return OpenAccountCardTypeSelectionFragment.handleSelectPreselected(this.fragment, this.presenter, (List<CardTypesDtoItem>) value);
            case 1:
                return OpenAccountCardTypeSelectionFragment.handleCardTypeClick(this.fragment, this.presenter, (CardTypesDtoItem) value);
            // Every selector other than 0 and 1 lands here, so the value must be a list of card
            // type items; a value of another type makes the cast throw ClassCastException.
            default:
                return OpenAccountCardTypeSelectionFragment.handleCardTypesFetched(this.fragment, this.presenter, (List<CardTypesDtoItem>) value);
        }
    }
}
