/*
 * Adapts a single-argument callback to one of three static handlers of
 * InternetPackageSelectOperatorFragment, casting the incoming value to the type that handler
 * expects.
 */
package digital.neobank.features.internetPackage;

// Forwards the value to one of the fragment's handlers, chosen by index.
public final class InternetPackageSelectOperatorFragmentCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final InternetPackageSelectOperatorFragment fragment;

    public InternetPackageSelectOperatorFragmentCallback(InternetPackageSelectOperatorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects an EnabledOperatorTypeResponse, 1 a SavedNumberResponse, and any other
        // index an OperatorTypeAdapter.OperatorItem; a value of the wrong type throws
        // ClassCastException.
        switch (index) {
            case 0:
                return InternetPackageSelectOperatorFragment.handleEnabledOperatorTypeResponse(fragment, (EnabledOperatorTypeResponse) obj);
            case 1:
                return InternetPackageSelectOperatorFragment.handleSavedNumberResponse(fragment, (SavedNumberResponse) obj);
            default:
                return InternetPackageSelectOperatorFragment.handleOperatorItem(fragment, (OperatorTypeAdapter.OperatorItem) obj);
        }
    }
}
