/*
 * Routes one-argument callbacks to RenewCardVerifyOtpPin1Fragment handlers. The selector set at
 * construction chooses both the handler and the cast applied to the value.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class RenewCardVerifyOtpPin1Mapper implements CallbackTypes.ValueCallback {

    public final int selector;
    public final RenewCardVerifyOtpPin1Fragment fragment;

    public RenewCardVerifyOtpPin1Mapper(RenewCardVerifyOtpPin1Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Selector 0 expects a GeneralServerError, 1 a Boolean and 2 a Failure. Selector 3 and
        // anything else cast to Void, which only null passes, so a non-null value there throws
        // ClassCastException.
        switch (selector) {
            case 0 -> {
                return RenewCardVerifyOtpPin1Fragment.onServerError(fragment, (GeneralServerError) value);
            }

            case 1 -> {
                return RenewCardVerifyOtpPin1Fragment.onResendVisibilityChanged(fragment, (Boolean) value);
            }

            case 2 -> {
                return RenewCardVerifyOtpPin1Fragment.onVerifyFailure(fragment, (Failure) value);
            }

            default -> {
                return RenewCardVerifyOtpPin1Fragment.onSmsReceiverRegistered(fragment, (Void) value);
            }
        }

    }
}
