/*
 * Dispatches a value to one of two InternetPackageViewModel2 success handlers. Besides the view
 * model and the value, each takes a boolean fixed at construction and passed through unchanged.
 */
package digital.neobank.features.internetPackage;

public final class InternetPackageViewModelResponseCallback implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InternetPackageViewModel2 viewModel;
    public final boolean flag;

    public InternetPackageViewModelResponseCallback(InternetPackageViewModel2 internetPackageViewModel2, boolean z, int i) {
        this.classId = i;
        this.viewModel = internetPackageViewModel2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object value) {
        // Any classId but 0 reaches the DeleteSavedNumbersAction success handler, which expects a
        // GeneralStatus.
        return switch (this.classId) {
            case 0 -> InternetPackageViewModel2.FetchPackagesByOperatorAction.onSuccess(this.viewModel, this.flag, (SavedNumberListResponse) value);
            default -> InternetPackageViewModel2.DeleteSavedNumbersAction.onSuccess(this.viewModel, this.flag, (GeneralStatus) value);
        };
    }
}
