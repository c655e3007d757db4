/*
 * Binds a CardPin1VerifyOtpFragment and a card into a no-argument callback. invoke() forwards both
 * to a static fragment handler chosen by kind and returns that handler's result. Kind 0 selects
 * onCardLoaded; any other value, including negatives, selects onCardResendTts.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.util.BankCardDto;

public final class CardPinDtoCallback implements CallbackTypes.NoArgCallback {

    // Selects which fragment handler is invoked with the card
    public final int kind;
    public final CardPin1VerifyOtpFragment fragment;
    public final BankCardDto cardModel;

    public CardPinDtoCallback(CardPin1VerifyOtpFragment fragment, BankCardDto cardModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.cardModel = cardModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CardPin1VerifyOtpFragment.onCardLoaded(this.fragment, this.cardModel);
            default: return CardPin1VerifyOtpFragment.onCardResendTts(this.fragment, this.cardModel);
        }
    }
}
