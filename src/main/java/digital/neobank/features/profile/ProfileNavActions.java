package digital.neobank.features.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.BiometricDirections;
import app.ResourceIds;

/**
 * Static factories for the navigation actions of the profile screens. There is no instance state.
 */
public class ProfileNavActions {
    private ProfileNavActions() {
    }

    public static BiometricDirections.ActionGlobalBiometric settingsAction() {
        return BiometricDirections.actionBiometric();
    }

    public static NavDirections actionToTrustedDevice() {
        // This action and the two below carry no arguments, only the destination action id.
        return new ActionOnlyNavDirections(ResourceIds.profileToTrustedDevice);
    }

    public static NavDirections actionToSecuritySettings() {
        return new ActionOnlyNavDirections(ResourceIds.profileToSecuritySettings);
    }

    public static NavDirections actionToSmsSettings() {
        return new ActionOnlyNavDirections(ResourceIds.profileToSmsSettings);
    }
}
