/*
 * Supplies, through the NoArgCallback interface, either the photo pick fragment's binding for
 * index 0 or the result of its countdown end handler for any other index. Each call asks the
 * fragment again, since nothing is cached here.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.NoArgCallback;

public final class PickPhotoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickPhotoFragment fragment;

    public PickPhotoSupplier(OpenAccountPickPhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OpenAccountPickPhotoFragment.getBinding(this.fragment);
            default:
                return OpenAccountPickPhotoFragment.onCountdownEnd(this.fragment);
        }
    }
}
