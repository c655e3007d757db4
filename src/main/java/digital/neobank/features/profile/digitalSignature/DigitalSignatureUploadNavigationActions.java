package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Holds the navigation actions for the upload step and its result.
 */
public class DigitalSignatureUploadNavigationActions {
    private DigitalSignatureUploadNavigationActions() {
    }

    public static NavDirections getUploadAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionUpload);
    }

    public static NavDirections getUploadResultAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionUploadResult);
    }
}
