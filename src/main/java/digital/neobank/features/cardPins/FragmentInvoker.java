/*
 * No-argument callback on a CardPinOptionsFragment. invoke() calls toggleAutomaticSending when
 * kind is 0 and onAutomaticSendingConfirmed for every other kind, returning whatever that handler
 * returns.
 */
package digital.neobank.features.cardPins;

public final class FragmentInvoker implements CallbackTypes.NoArgCallback {

    // Selects which fragment handler is invoked
    public final int kind;
    public final CardPinOptionsFragment fragment;

    public FragmentInvoker(CardPinOptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CardPinOptionsFragment.toggleAutomaticSending(this.fragment);
            default: return CardPinOptionsFragment.onAutomaticSendingConfirmed(this.fragment);
        }
    }
}
