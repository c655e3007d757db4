/*
 * Wraps one card and the CardPinsFragment2 it came from as a no-argument callback. When invoked,
 * it picks one of five static CardPinsFragment2 handlers by kind and returns whatever that handler
 * returns.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.util.BankCardDto;

import kotlin.jvm.functions.Function0;

// Runs the card action selected by kind.
public final class BankCardAction implements Function0 {
    public final int kind;
    public final BankCardDto card;
    public final CardPinsFragment2 source;

    /**
     * Two constructors take the same three values in different orders and store them the same way,
     * so callers can use either one.
     */
    public BankCardAction(BankCardDto card, CardPinsFragment2 source, int kind) {
        this.kind = kind;
        this.card = card;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CardPinsFragment2.onFirstCardAction(this.card, this.source);
            case 1:
                return CardPinsFragment2.onSecondCardAction(this.card, this.source);
            case 2:
                return CardPinsFragment2.onThirdCardAction(this.card, this.source);
            case 3:
                return CardPinsFragment2.onFourthCardAction(this.card, this.source);
            // Any kind other than 0 to 3, negatives included, goes to the fifth handler.
            default:
                return CardPinsFragment2.onFifthCardAction(this.card, this.source);
        }
    }

    public BankCardAction(CardPinsFragment2 source, BankCardDto card, int kind) {
        this.kind = kind;
        this.source = source;
        this.card = card;
    }
}
