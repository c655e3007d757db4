/*
 * Non-instantiable holder of navigation directions for the profile screens. It offers one global
 * biometric action from BiometricDirections and three argument-free actions built from R.id action
 * ids.
 */
package digital.neobank.features.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.BiometricDirections;
import digital.neobank.R;

public class ProfileNavActions {
    private ProfileNavActions() {
    }

    public static BiometricDirections.ActionGlobalBiometric settingsAction() {
        return BiometricDirections.actionBiometric();
    }

    /**
     * ActionOnlyNavDirections carries only the action id, so the destination gets an empty
     * argument bundle.
     */
    public static NavDirections actionToTrustedDevice() {
        return new ActionOnlyNavDirections(R.id.action_trusted_device);
    }

    public static NavDirections actionToSecuritySettings() {
        return new ActionOnlyNavDirections(R.id.action_security);
    }

    public static NavDirections actionToSmsSettings() {
        return new ActionOnlyNavDirections(R.id.action_sms);
    }
}
