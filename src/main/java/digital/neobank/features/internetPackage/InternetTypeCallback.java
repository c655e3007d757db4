/*
 * Adapts a single-argument callback to one of three static handlers of
 * InternetPackageSelectInternetTypeFragment, passing the stored fragment along with the cast
 * value.
 */
package digital.neobank.features.internetPackage;

// Forwards the value to one of the fragment's handlers, chosen by index.
public final class InternetTypeCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final InternetPackageSelectInternetTypeFragment fragment;

    public InternetTypeCallback(InternetPackageSelectInternetTypeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects an InternetPackagesResponse, 1 an ItemView, and any other index an
        // InternetPackageDto; a mismatched value throws ClassCastException.
        switch (index) {
            case 0:
                return InternetPackageSelectInternetTypeFragment.handleInternetPackagesResponse(fragment, (InternetPackagesResponse) obj);
            case 1:
                return InternetPackageSelectInternetTypeFragment.handleItemView(fragment, (ItemView) obj);
            default:
                return InternetPackageSelectInternetTypeFragment.handleInternetPackage(fragment, (InternetPackageDto) obj);
        }
    }
}
