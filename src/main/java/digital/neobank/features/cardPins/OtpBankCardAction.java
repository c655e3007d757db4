/*
 * No-argument callback over OtpBankCardFragment. Kind 0 runs the first static action and every
 * other kind runs the second; invoke returns that action's result.
 */
package digital.neobank.features.cardPins;

import kotlin.jvm.functions.Function0;

// Runs the fragment action selected by kind.
public final class OtpBankCardAction implements Function0 {
    public final int kind;
    public final OtpBankCardFragment fragment;

    public OtpBankCardAction(OtpBankCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OtpBankCardFragment.onFirstAction(this.fragment);
            default:
                return OtpBankCardFragment.onSecondAction(this.fragment);
        }
    }
}
