package digital.neobank.features.register;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Factory methods for argument-less navigation actions, one for each action resource id.
 */
public class RegisterNavDirections {
    private RegisterNavDirections() {
    }

    public static NavDirections actionToVerifyNewPhone() {
        return new ActionOnlyDirections(ResourceIds.actionVerifyNewPhone);
    }

    public static NavDirections actionToSignUpVerifyPhone() {
        return new ActionOnlyDirections(ResourceIds.actionSignUpVerifyPhone);
    }
}
