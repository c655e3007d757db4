/*
 * Click listener for the driving-licence photo screen. It sends the click and its View to
 * onFrontImageClick when the selector is 0, and to onBackImageClick for every other selector.
 */
package app.openAccount.callbacks;

import android.view.View;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDrivingLicencePhotoFragment;

public final class DrivingLicencePhotoClickListener implements View.OnClickListener {
    public final int selector;
    public final OpenAccountOtherDocumentPickDrivingLicencePhotoFragment fragment;

    public DrivingLicencePhotoClickListener(OpenAccountOtherDocumentPickDrivingLicencePhotoFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onFrontImageClick(this.fragment, view);
                return;
            // Any nonzero selector means the back image, not only 1.
            default:
                OpenAccountOtherDocumentPickDrivingLicencePhotoFragment.onBackImageClick(this.fragment, view);
                return;
        }
    }
}
