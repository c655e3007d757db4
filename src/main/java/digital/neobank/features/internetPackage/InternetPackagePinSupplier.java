/*
 * Exposes one of two argument-free static handlers of InternetPackageTransactionPinFragment as a
 * NoArgCallback, chosen by an index fixed at construction. invoke returns that handler's result.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackagePinSupplier implements CallbackTypes.NoArgCallback {
    public final int index;
    public final InternetPackageTransactionPinFragment fragment;

    public InternetPackagePinSupplier(InternetPackageTransactionPinFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects onBiometricDismissed; any other value selects onPinSubmittedCallback.
        switch (this.index) {
            case 0:
                return InternetPackageTransactionPinFragment.onBiometricDismissed(this.fragment);
            default:
                return InternetPackageTransactionPinFragment.onPinSubmittedCallback(this.fragment);
        }
    }
}
