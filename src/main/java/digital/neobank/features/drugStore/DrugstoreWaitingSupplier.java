/*
 * Adapts a no-argument callback to the continue or retry click handler of
 * DrugstoreWaitingFragment, chosen by kind.
 */
package digital.neobank.features.drugStore;

public final class DrugstoreWaitingSupplier implements CallbackTypes.NoArgCallback {
    public final int kind;
    public final DrugstoreWaitingFragment fragment;

    public DrugstoreWaitingSupplier(DrugstoreWaitingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 means continue; every other kind is treated as retry.
        switch (kind) {
            case 0:
                return DrugstoreWaitingFragment.onContinueClick(fragment);
            default:
                return DrugstoreWaitingFragment.onRetryClick(fragment);
        }
    }
}
