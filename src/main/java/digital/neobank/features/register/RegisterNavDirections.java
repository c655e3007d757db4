/*
 * Builds action-only navigation directions, which carry no arguments, for the verify-new-phone and
 * sign-up verify-phone actions.
 */
package digital.neobank.features.register;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class RegisterNavDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private RegisterNavDirections() {
    }

    public static NavDirections actionToVerifyNewPhone() {
        return new ActionOnlyNavDirections(R.id.actionVerifyNewPhone);
    }

    public static NavDirections actionToSignUpVerifyPhone() {
        return new ActionOnlyNavDirections(R.id.actionSignUpVerifyPhone);
    }
}
