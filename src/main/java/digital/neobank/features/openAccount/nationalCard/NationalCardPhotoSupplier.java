/*
 * Puts ten no-argument actions of the national card photo fragment behind one NoArgCallback, and
 * the index chosen at construction picks which static forwarding method runs. Indexes 0 through 8
 * each map to their own method. The back photo capture forwarder takes 9 and every other value,
 * and the forwarded result is returned as is.
 */
package digital.neobank.features.openAccount.nationalCard;

import CallbackTypes.NoArgCallback;

public final class NationalCardPhotoSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickNationalCardPhotoFragment fragment;

    public NationalCardPhotoSupplier(OpenAccountPickNationalCardPhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // No state changes between calls, so one instance can be invoked repeatedly and always
        // reaches the same method.
        switch (this.index) {
            case 0:
                return OpenAccountPickNationalCardPhotoFragment.forwardBackPermissionDenied(this.fragment);
            case 1:
                return OpenAccountPickNationalCardPhotoFragment.forwardFrontPermissionDenied(this.fragment);
            case 2:
                return OpenAccountPickNationalCardPhotoFragment.forwardFrontPermissionDeniedDialog(this.fragment);
            case 3:
                return OpenAccountPickNationalCardPhotoFragment.forwardBackPermissionDeniedAgain(this.fragment);
            case 4:
                return OpenAccountPickNationalCardPhotoFragment.forwardOpenAccountGuide(this.fragment);
            case 5:
                return OpenAccountPickNationalCardPhotoFragment.forwardObserveDocumentStates(this.fragment);
            case 6:
                return OpenAccountPickNationalCardPhotoFragment.forwardFrontPermissionRequestAgain(this.fragment);
            case 7:
                return OpenAccountPickNationalCardPhotoFragment.forwardBackPermissionRequest(this.fragment);
            case 8:
                return OpenAccountPickNationalCardPhotoFragment.forwardFrontPermissionRequest(this.fragment);
            // Any value outside 0 to 8, including a negative one, lands here.
            default:
                return OpenAccountPickNationalCardPhotoFragment.forwardBackPhotoCapture(this.fragment);
        }
    }
}
