/*
 * One-argument callback over OtpBankCardFragment. Kind 0 treats the value as an OTP result and
 * every other kind treats it as a bank card; invoke returns the handler's result.
 */
package digital.neobank.features.cardPins;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.OtpResultDto;

import kotlin.jvm.functions.Function1;

// Routes a callback value to the fragment handler selected by kind.
public final class OtpResultCallback implements Function1 {
    public final int kind;
    public final OtpBankCardFragment fragment;

    public OtpResultCallback(OtpBankCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return OtpBankCardFragment.onOtpResult(this.fragment, (OtpResultDto) p0);
            default:
                // This handler takes the card before the fragment, the reverse of the other
                // handler's argument order.
                return OtpBankCardFragment.onBankCard((BankCardDto) p0, this.fragment);
        }
    }
}
