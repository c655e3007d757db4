/*
 * A no-argument callback that calls one of three static methods on the transaction-PIN fragment,
 * chosen by the selector given at construction, and returns that method's result. Selector 0 calls
 * onSubmitPin, 1 calls onOpenPinScreen, and any other number calls onBiometricRetryRequested.
 */
package digital.neobank.features.chargePackage;

public final class ChargePackageEnterTransactionPinSupplier implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final ChargePackageEnterTransactionPinFragment fragment;

    public ChargePackageEnterTransactionPinSupplier(ChargePackageEnterTransactionPinFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return ChargePackageEnterTransactionPinFragment.onSubmitPin(fragment);
            }
            case 1: {
                return ChargePackageEnterTransactionPinFragment.onOpenPinScreen(fragment);
            }
            default: {
                return ChargePackageEnterTransactionPinFragment.onBiometricRetryRequested(fragment);
            }
        }
    }
}
