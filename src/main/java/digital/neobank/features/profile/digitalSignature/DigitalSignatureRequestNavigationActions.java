/*
 * Gives the argument-free navigation action that leads to the request-status destination.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignatureRequestNavigationActions {
    private DigitalSignatureRequestNavigationActions() {
    }

    /**
     * Returns NavDirections, so a NavController can navigate with it directly.
     */
    public static NavDirections getRequestStatusAction() {
        return new ActionOnlyNavDirections(R.id.actionRequestStatus);
    }
}
