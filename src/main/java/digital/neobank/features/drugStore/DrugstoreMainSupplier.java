/*
 * Adapts a no-argument callback to one of three DrugstoreMainFragment actions chosen by kind.
 */
package digital.neobank.features.drugStore;

public final class DrugstoreMainSupplier implements CallbackTypes.NoArgCallback {
    public final int kind;
    public final DrugstoreMainFragment fragment;

    public DrugstoreMainSupplier(DrugstoreMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 handles the receipts click and 1 toggles disable. Any other value opens the documents
        // screen.
        switch (kind) {
            case 0:
                return DrugstoreMainFragment.onReceiptsClicked(fragment);
            case 1:
                return DrugstoreMainFragment.onDisableToggled(fragment);
            default:
                return DrugstoreMainFragment.openDocuments(fragment);
        }
    }
}
