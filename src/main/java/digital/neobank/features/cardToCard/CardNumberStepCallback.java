/*
 * Bundles a CardToCardFormStepCardNumberFragment with a kind into a one-argument function. invoke
 * casts the value to the type that kind expects and returns the result of the matching static
 * fragment handler. Eleven kinds are routed: two lists, two texts, two flags, a bank card, a
 * validation result, an OTP result, card properties and an R3.j_2 value.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.OtpResultDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a callback value to the fragment handler selected by kind.
public final class CardNumberStepCallback implements Function1 {
    public final int kind;
    public final CardToCardFormStepCardNumberFragment fragment;

    public CardNumberStepCallback(CardToCardFormStepCardNumberFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast comes before the call, so a value of the wrong type throws ClassCastException
        // and the handler never runs. A null passes through to the handler.
        switch (this.kind) {
            case 0:
                return CardToCardFormStepCardNumberFragment.onFirstList(this.fragment, (List) p0);
            case 1:
                return CardToCardFormStepCardNumberFragment.onFirstText(this.fragment, (String) p0);
            case 2:
                return CardToCardFormStepCardNumberFragment.onBankCard(this.fragment, (BankCardDto) p0);
            case 3:
                return CardToCardFormStepCardNumberFragment.onSecondList(this.fragment, (List) p0);
            case 4:
                return CardToCardFormStepCardNumberFragment.onFirstFlag(this.fragment, (Boolean) p0);
            case 5:
                return CardToCardFormStepCardNumberFragment.onCardValidateResult(this.fragment, (BankCardValidateResultDto) p0);
            case 6:
                return CardToCardFormStepCardNumberFragment.onSecondFlag(this.fragment, (Boolean) p0);
            case 7:
                return CardToCardFormStepCardNumberFragment.onOtpResult(this.fragment, (OtpResultDto) p0);
            case 8:
                return CardToCardFormStepCardNumberFragment.onCardProperties(this.fragment, (CardProperties) p0);
            case 9:
                return CardToCardFormStepCardNumberFragment.onResultValue(this.fragment, (R3.j_2) p0);
            // Kind 10 and every other kind not listed, negatives included, reach the second text
            // handler.
            default:
                return CardToCardFormStepCardNumberFragment.onSecondText(this.fragment, (String) p0);
        }
    }
}
