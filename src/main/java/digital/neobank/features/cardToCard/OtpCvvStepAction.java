/*
 * No-argument callback holding the OTP/CVV step fragment. invoke runs one of four static fragment
 * actions, chosen by kind, and returns its result.
 */
package digital.neobank.features.cardToCard;

import kotlin.jvm.functions.Function0;

// Runs the fragment action selected by kind.
public final class OtpCvvStepAction implements Function0 {
    public final int kind;
    public final CardToCardFormStepOtpCvvFragment fragment;

    public OtpCvvStepAction(CardToCardFormStepOtpCvvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CardToCardFormStepOtpCvvFragment.onFirstAction(this.fragment);
            case 1:
                return CardToCardFormStepOtpCvvFragment.onSecondAction(this.fragment);
            case 2:
                return CardToCardFormStepOtpCvvFragment.onThirdAction(this.fragment);
            // Kind 3 and any kind outside 0 to 2, negatives included, run the fourth action.
            default:
                return CardToCardFormStepOtpCvvFragment.onFourthAction(this.fragment);
        }
    }
}
