/*
 * Defers a call into CardTypeViewHolder until it is invoked, holding the value callback and card
 * type item it will pass on. Selector 0 wraps them as a select listener and any other selector
 * wraps them as a click listener.
 */
package digital.neobank.features.openAccount.card;

import CallbackTypes.NoArgCallback;
import CallbackTypes.ValueCallback;

import digital.neobank.core.util.CardTypesDtoItem;

public final class OpenAccountCardTypeThunk implements NoArgCallback {
    public final ValueCallback callback;
    public final CardTypesDtoItem item;
    // Chooses which handler this instance forwards to.
    public final int selector;

    public OpenAccountCardTypeThunk(ValueCallback callback, CardTypesDtoItem item, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CardTypeViewHolder.wrapSelectListener(callback, item);
            default:
                return CardTypeViewHolder.wrapClickListener(callback, item);
        }
    }
}
