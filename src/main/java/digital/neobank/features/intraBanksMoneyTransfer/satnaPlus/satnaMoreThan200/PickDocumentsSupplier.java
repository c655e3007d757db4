/*
 * Turns seven no-argument actions of SatnaPlusPickDocumentsPhotoFragment into NoArgCallback
 * instances: camera, gallery, retry, empty state, submit, cancel and state observation. The
 * selector given at construction fixes which static method runs, and the stored fragment is passed
 * to it on each invoke call.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.NoArgCallback;

public final class PickDocumentsSupplier implements NoArgCallback {

    public final SatnaPlusPickDocumentsPhotoFragment fragment;
    public final int selector;

    public PickDocumentsSupplier(final SatnaPlusPickDocumentsPhotoFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 5 map one-to-one onto their actions; 6 and any other value fall to
        // observeState.
        switch (selector) {
            case 0:
                return SatnaPlusPickDocumentsPhotoFragment.openCamera(fragment);
            case 1:
                return SatnaPlusPickDocumentsPhotoFragment.openGallery(fragment);
            case 2:
                return SatnaPlusPickDocumentsPhotoFragment.onRetryClick(fragment);
            case 3:
                return SatnaPlusPickDocumentsPhotoFragment.showDocumentsEmpty(fragment);
            case 4:
                return SatnaPlusPickDocumentsPhotoFragment.onSubmitClick(fragment);
            case 5:
                return SatnaPlusPickDocumentsPhotoFragment.onCancelClick(fragment);
            default:
                return SatnaPlusPickDocumentsPhotoFragment.observeState(fragment);
        }
    }
}
