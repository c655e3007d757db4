/*
 * A Runnable that calls one of two static methods on the transaction-PIN fragment, chosen by the
 * selector set at construction. Selector 0 calls showBiometricPromptNow, and any other number
 * calls onBiometricRetry.
 */
package digital.neobank.features.chargePackage;

public final class ChargePackageEnterTransactionPinRunnable implements Runnable {
    public final int selector;
    public final ChargePackageEnterTransactionPinFragment fragment;

    public ChargePackageEnterTransactionPinRunnable(ChargePackageEnterTransactionPinFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                ChargePackageEnterTransactionPinFragment.showBiometricPromptNow(fragment);
                break;
            }
            default: {
                ChargePackageEnterTransactionPinFragment.onBiometricRetry(fragment);
                break;
            }
        }
    }
}
