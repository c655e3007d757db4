/*
 * One-argument callback for the OTP/CVV step. invoke casts the value to what the chosen kind
 * expects (card properties, a Failure, an OTP result, a Boolean or a String) and returns the
 * fragment handler's result.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.OtpResultDto;

import kotlin.jvm.functions.Function1;

// Routes a callback value to the fragment handler selected by kind.
public final class OtpCvvStepCallback implements Function1 {
    public final int kind;
    public final CardToCardFormStepOtpCvvFragment fragment;

    public OtpCvvStepCallback(CardToCardFormStepOtpCvvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast comes before the call, so a wrong value type throws ClassCastException before
        // the handler runs. A null reaches the handler unchanged.
        switch (this.kind) {
            case 0:
                return CardToCardFormStepOtpCvvFragment.onCardProperties(this.fragment, (CardProperties) p0);
            case 1:
                return CardToCardFormStepOtpCvvFragment.onFailure(this.fragment, (Failure) p0);
            case 2:
                return CardToCardFormStepOtpCvvFragment.onOtpResult(this.fragment, (OtpResultDto) p0);
            case 3:
                return CardToCardFormStepOtpCvvFragment.onBooleanResult(this.fragment, (Boolean) p0);
            // Kind 4 and any kind not listed go to the text handler.
            default:
                return CardToCardFormStepOtpCvvFragment.onTextResult(this.fragment, (String) p0);
        }
    }
}
