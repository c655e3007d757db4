package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Holds the navigation action to the request status screen.
 */
public class DigitalSignatureRequestNavigationActions {
    private DigitalSignatureRequestNavigationActions() {
    }

    public static NavDirections getRequestStatusAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionRequestStatus);
    }
}
