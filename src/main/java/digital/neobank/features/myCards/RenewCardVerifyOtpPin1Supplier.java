/*
 * Exposes four no-argument handlers of RenewCardVerifyOtpPin1Fragment as one callback type. It
 * picks the handler by the selector fixed at construction and returns whatever that handler
 * returns.
 */
package digital.neobank.features.myCards;

public final class RenewCardVerifyOtpPin1Supplier implements CallbackTypes.NoArgCallback {

    public final int selector;
    public final RenewCardVerifyOtpPin1Fragment fragment;

    public RenewCardVerifyOtpPin1Supplier(RenewCardVerifyOtpPin1Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 pick onEnableConfirm, onRetryAllowed and onPinChanged; 3 or any other
        // value runs onRetryClicked.
        switch (selector) {
            case 0 -> {
                return RenewCardVerifyOtpPin1Fragment.onEnableConfirm(fragment);
            }

            case 1 -> {
                return RenewCardVerifyOtpPin1Fragment.onRetryAllowed(fragment);
            }

            case 2 -> {
                return RenewCardVerifyOtpPin1Fragment.onPinChanged(fragment);
            }

            default -> {
                return RenewCardVerifyOtpPin1Fragment.onRetryClicked(fragment);
            }
        }
    }
}
