/*
 * No-argument callback bound to a CardPin1VerifyOtpFragment. invoke() passes the fragment to one
 * of four static handlers chosen by kind and returns the result. Kinds 0, 1 and 2 call
 * onOtpComponentReady, onResendClickedBridge and onOtpChangedBridge; every other value falls to
 * onResendRequestedBridge.
 */
package digital.neobank.features.cardPins;

public final class CardPinFragmentCallback implements CallbackTypes.NoArgCallback {

    // Selects which fragment handler is invoked
    public final int kind;
    public final CardPin1VerifyOtpFragment fragment;

    public CardPinFragmentCallback(CardPin1VerifyOtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CardPin1VerifyOtpFragment.onOtpComponentReady(this.fragment);
            case 1: return CardPin1VerifyOtpFragment.onResendClickedBridge(this.fragment);
            case 2: return CardPin1VerifyOtpFragment.onOtpChangedBridge(this.fragment);
            default: return CardPin1VerifyOtpFragment.onResendRequestedBridge(this.fragment);
        }
    }
}
