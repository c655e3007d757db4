/*
 * Routes a no-argument callback to one of three static handlers on
 * InternetPackageTransactionsFragment, chosen once by the classId given at construction.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackageTransactionsFragmentSupplier implements CallbackTypes.NoArgCallback {
    public final int classId;
    public final InternetPackageTransactionsFragment fragment;

    public InternetPackageTransactionsFragmentSupplier(InternetPackageTransactionsFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; any other classId runs the navigate-home handler.
        return switch (this.classId) {
            case 0 -> InternetPackageTransactionsFragment.onStatusDialogRequested(this.fragment);
            case 1 -> InternetPackageTransactionsFragment.onCancelDialog(this.fragment);
            default -> InternetPackageTransactionsFragment.onNavigateHomeRequested(this.fragment);
        };
    }
}
