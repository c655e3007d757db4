/*
 * androidx Observer tied to a CardPin1VerifyOtpFragment. onChanged casts each emitted value and
 * hands it to a static fragment handler picked by kind. Kind 0 expects a SetCardPin1OtpResult; any
 * other kind expects a Long. A value of the wrong type throws ClassCastException.
 */
package digital.neobank.features.cardPins;

import androidx.lifecycle.Observer;

public final class CardPinObserver implements Observer {

    // Selects which fragment handler receives the observed value
    public final int kind;
    public final CardPin1VerifyOtpFragment fragment;

    public CardPinObserver(CardPin1VerifyOtpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: CardPin1VerifyOtpFragment.onSetOtpResult(this.fragment, (SetCardPin1OtpResult) value); break;
            default: CardPin1VerifyOtpFragment.onExpiryReceived(this.fragment, (Long) value); break;
        }
    }
}
