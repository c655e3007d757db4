/*
 * Click listener for the birth-certificate photo screen. It forwards each click and its View to
 * the fragment's onCameraClick when the selector is 0, and to onGalleryClick for any other
 * selector.
 */
package app.openAccount.callbacks;

import android.view.View;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickBirthCertificatePhotoFragment;

public final class BirthCertificatePhotoClickListener implements View.OnClickListener {
    public final int selector;
    public final OpenAccountOtherDocumentPickBirthCertificatePhotoFragment fragment;

    public BirthCertificatePhotoClickListener(OpenAccountOtherDocumentPickBirthCertificatePhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.onCameraClick(this.fragment, view);
                return;
            // Every nonzero selector lands here, not only 1, so a negative or large value still
            // means the gallery handler.
            default:
                OpenAccountOtherDocumentPickBirthCertificatePhotoFragment.onGalleryClick(this.fragment, view);
                return;
        }
    }
}
