/*
 * Lifecycle Observer that forwards each emitted value to one of two RenewCardVerifyOtpPin1Fragment
 * handlers according to the selector.
 */
package digital.neobank.features.myCards;

import digital.neobank.features.cardPins.SetCardPin1OtpResult;

import androidx.lifecycle.Observer;

public final class RenewCardVerifyOtpPin1Observer implements Observer {

    public final int selector;
    public final RenewCardVerifyOtpPin1Fragment fragment;

    public RenewCardVerifyOtpPin1Observer(RenewCardVerifyOtpPin1Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Selector 0 expects SetCardPin1OtpResult values; any other selector casts to Long for
        // onResendTimerTick, so a value of the wrong type throws.
        switch (selector) {
            case 0 -> RenewCardVerifyOtpPin1Fragment.onOtpResult(fragment, (SetCardPin1OtpResult) value);
            default -> RenewCardVerifyOtpPin1Fragment.onResendTimerTick(fragment, (Long) value);
        }

    }
}
