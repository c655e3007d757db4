/*
 * Static factories for two argument-free navigation actions: one leads toward the upload
 * destination and one toward the upload-result destination.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignatureUploadNavigationActions {
    /**
     * The constructor is private, so only the static methods are used.
     */
    private DigitalSignatureUploadNavigationActions() {
    }

    public static NavDirections getUploadAction() {
        return new ActionOnlyNavDirections(R.id.actionUpload);
    }

    public static NavDirections getUploadResultAction() {
        return new ActionOnlyNavDirections(R.id.actionUploadResult);
    }
}
