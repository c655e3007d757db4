/*
 * No-argument callback binding a CardPinOptionsFragment and a card. invoke() passes both to one of
 * three static fragment handlers chosen by kind and returns its result. Kind 0 calls
 * onCardOptionSelected, 1 calls onCardOptionReset, and any other value calls
 * onCardOptionDismissed, so an unknown kind never fails here.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.util.BankCardDto;

public final class FragmentDtoInvoker implements CallbackTypes.NoArgCallback {

    // Selects which card option handler is invoked
    public final int kind;
    public final CardPinOptionsFragment fragment;
    public final BankCardDto cardModel;

    public FragmentDtoInvoker(CardPinOptionsFragment fragment, BankCardDto cardModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.cardModel = cardModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CardPinOptionsFragment.onCardOptionSelected(this.fragment, this.cardModel);
            case 1: return CardPinOptionsFragment.onCardOptionReset(this.fragment, this.cardModel);
            default: return CardPinOptionsFragment.onCardOptionDismissed(this.fragment, this.cardModel);
        }
    }
}
