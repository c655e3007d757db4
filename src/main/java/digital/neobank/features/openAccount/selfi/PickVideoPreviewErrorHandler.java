/*
 * Puts the preview fragment's two error callbacks behind one ValueCallback type. Index 0 casts the
 * value to Failure for onFailure; any other index casts it to GeneralServerError for
 * onServerError.
 */
package digital.neobank.features.openAccount.selfi;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class PickVideoPreviewErrorHandler implements ValueCallback {
    public final int index;
    public final OpenAccountPickVideoPreviewFragment fragment;

    public PickVideoPreviewErrorHandler(OpenAccountPickVideoPreviewFragment openAccountPickVideoPreviewFragment, int i) {
        this.index = i;
        this.fragment = openAccountPickVideoPreviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the other type makes the cast throw ClassCastException, so each instance has
        // to be paired with the matching kind of error.
        switch (this.index) {
            case 0:
                return OpenAccountPickVideoPreviewFragment.onFailure(this.fragment, (Failure) obj);
            default:
                return OpenAccountPickVideoPreviewFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
