/*
 * Adapts a no-argument callback to one of three static actions on DrugstoreDocumentDetailFragment,
 * selected by the kind fixed in the constructor.
 */
package digital.neobank.features.drugStore;

public final class DrugstoreDocumentDetailSupplier implements CallbackTypes.NoArgCallback {
    public final int kind;
    public final DrugstoreDocumentDetailFragment fragment;

    public DrugstoreDocumentDetailSupplier(DrugstoreDocumentDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 shows the confirm dialog and 1 cancels the receipt request. Any other value, including
        // negatives, opens the factor image.
        switch (kind) {
            case 0:
                return DrugstoreDocumentDetailFragment.showConfirmDialog(fragment);
            case 1:
                return DrugstoreDocumentDetailFragment.cancelReceiptRequest(fragment);
            default:
                return DrugstoreDocumentDetailFragment.navigateToFactorImage(fragment);
        }
    }
}
