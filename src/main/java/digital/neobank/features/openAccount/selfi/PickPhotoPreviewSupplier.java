/*
 * Wraps two no-argument actions of the photo preview fragment in one NoArgCallback: index 0 runs
 * the primary action handler and any other index the secondary one, and the handler's result is
 * returned.
 */
package digital.neobank.features.openAccount.selfi;

import CallbackTypes.NoArgCallback;

public final class PickPhotoPreviewSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickPhotoPreviewFragment fragment;

    public PickPhotoPreviewSupplier(OpenAccountPickPhotoPreviewFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OpenAccountPickPhotoPreviewFragment.onPrimaryAction(this.fragment);
            default:
                return OpenAccountPickPhotoPreviewFragment.onSecondaryAction(this.fragment);
        }
    }
}
