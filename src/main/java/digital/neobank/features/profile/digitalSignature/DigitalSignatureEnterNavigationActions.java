package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Holds the navigation action into the enter-info screen.
 */
public class DigitalSignatureEnterNavigationActions {
    private DigitalSignatureEnterNavigationActions() {
    }

    public static NavDirections getEnterInfoAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionEnterInfo);
    }
}
