/*
 * Adapts one callback interface to six text-change handlers on the change-PIN fragment, so each
 * input field can share this class with a different selector.
 */
package digital.neobank.features.cardPins;

import callbacks.ValueCallback;

// Forwards the received value to the fragment handler chosen by selector.
public final class CardPinsChangePin1Callback implements ValueCallback {
    public final int selector;
    public final CardPinsChangePin1Fragment fragment;

    public CardPinsChangePin1Callback(CardPinsChangePin1Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 4 pick the CVV2, expiry month, expiry year, old PIN and new PIN handlers;
        // any other value, negative ones included, falls through to the repeat-PIN handler. The
        // String cast throws ClassCastException if the value is not a String.
        switch (this.selector) {
            case 0:
                return CardPinsChangePin1Fragment.onCvv2Changed(fragment, (String) obj);
            case 1:
                return CardPinsChangePin1Fragment.onExpMonthChanged(fragment, (String) obj);
            case 2:
                return CardPinsChangePin1Fragment.onExpYearChanged(fragment, (String) obj);
            case 3:
                return CardPinsChangePin1Fragment.onOldPinChanged(fragment, (String) obj);
            case 4:
                return CardPinsChangePin1Fragment.onNewPinChanged(fragment, (String) obj);
            default:
                return CardPinsChangePin1Fragment.onRepeatPinChanged(fragment, (String) obj);
        }
    }
}
