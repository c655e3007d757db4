/*
 * One-argument callback that casts its value and routes it, with the fragment, to a static
 * CardPin1VerifyOtpFragment handler chosen by kind. Kind 0 casts to Void, so only null passes and
 * any other value throws ClassCastException. Kind 1 expects a GeneralServerError and kind 2 a
 * Boolean. Every other kind treats the value as a Failure.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class CardPinOtpCallback implements CallbackTypes.ValueCallback {

    // Selects which fragment handler receives the value
    public final int kind;
    public final CardPin1VerifyOtpFragment fragment;

    public CardPinOtpCallback(CardPin1VerifyOtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return CardPin1VerifyOtpFragment.onSmsRetrieverSuccess(this.fragment, (Void) value);
            case 1: return CardPin1VerifyOtpFragment.onGeneralServerError(this.fragment, (GeneralServerError) value);
            case 2: return CardPin1VerifyOtpFragment.onResendVisibilityChanged(this.fragment, (Boolean) value);
            default: return CardPin1VerifyOtpFragment.onFailureReceived(this.fragment, (Failure) value);
        }
    }
}
