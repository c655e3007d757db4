package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Holds the navigation action to the pin screen.
 */
public class DigitalSignaturePinNavigationActions {
    private DigitalSignaturePinNavigationActions() {
    }

    public static NavDirections getPinAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionPin);
    }
}
