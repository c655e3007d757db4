/*
 * Adapts a no-argument callback to either retrying biometric or opening the transaction PIN on
 * DrugstoreTransactionPinFragment, according to kind.
 */
package digital.neobank.features.drugStore;

public final class DrugstoreTransactionPinSupplier implements CallbackTypes.NoArgCallback {
    public final int kind;
    public final DrugstoreTransactionPinFragment fragment;

    public DrugstoreTransactionPinSupplier(DrugstoreTransactionPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 retries biometric; any other value opens the transaction PIN.
        switch (kind) {
            case 0:
                return DrugstoreTransactionPinFragment.dispatchRetryBiometric(fragment);
            default:
                return DrugstoreTransactionPinFragment.dispatchOpenTransactionPin(fragment);
        }
    }
}
