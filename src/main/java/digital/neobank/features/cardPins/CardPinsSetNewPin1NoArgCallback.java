/*
 * Routes no-argument callbacks to the success handlers of CardPinsSetNewPin1Fragment, using a
 * selector fixed at construction.
 */
package digital.neobank.features.cardPins;

public final class CardPinsSetNewPin1NoArgCallback implements Z3.a_2 {
    public final int selector;
    public final CardPinsSetNewPin1Fragment fragment;

    public CardPinsSetNewPin1NoArgCallback(CardPinsSetNewPin1Fragment cardPinsSetNewPin1Fragment, int donSelector) {
        selector = donSelector;
        fragment = cardPinsSetNewPin1Fragment;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 reaches onPinSetSuccess; any other value runs onPinResetSuccess.
        switch (selector) {
            case 0:
                return CardPinsSetNewPin1Fragment.onPinSetSuccess(fragment);
            default:
                return CardPinsSetNewPin1Fragment.onPinResetSuccess(fragment);
        }
    }
}
