/*
 * Routes one-argument callbacks to static handlers on CardPinsSetNewPin1Fragment, chosen by an
 * integer selector fixed at construction, so one class serves the new-PIN, repeat-PIN,
 * expiry-year, expiry-month and CVV2 inputs as well as both error paths.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class CardPinsSetNewPin1Callback implements Z3.l_2 {
    public final int selector;
    public final CardPinsSetNewPin1Fragment fragment;

    public CardPinsSetNewPin1Callback(CardPinsSetNewPin1Fragment cardPinsSetNewPin1Fragment, int donSelector) {
        selector = donSelector;
        fragment = cardPinsSetNewPin1Fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Selectors 0 to 4 expect a String and 5 expects a GeneralServerError. Every other value,
        // negative ones included, falls to the Failure handler, and an argument of the wrong type
        // throws ClassCastException.
        switch (selector) {
            case 0:
                return CardPinsSetNewPin1Fragment.onNewPinChanged(fragment, (String) arg);
            case 1:
                return CardPinsSetNewPin1Fragment.onRepeatPinChanged(fragment, (String) arg);
            case 2:
                return CardPinsSetNewPin1Fragment.onExpYearChanged(fragment, (String) arg);
            case 3:
                return CardPinsSetNewPin1Fragment.onExpMonthChanged(fragment, (String) arg);
            case 4:
                return CardPinsSetNewPin1Fragment.onCvv2Changed(fragment, (String) arg);
            case 5:
                return CardPinsSetNewPin1Fragment.handleServerError(fragment, (GeneralServerError) arg);
            default:
                return CardPinsSetNewPin1Fragment.handleFailure(fragment, (Failure) arg);
        }
    }
}
