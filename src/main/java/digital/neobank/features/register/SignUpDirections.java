/*
 * Gives a navigation action that carries no arguments, for going from the phone sign-up step to
 * the sign-up start.
 */
package digital.neobank.features.register;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.R;

public class SignUpDirections {
    private SignUpDirections() {}

    public static NavDirections actionToSignUpStart() {
        // ActionOnlyNavDirections holds only the action id, so the destination receives an empty
        // argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_signUpPhone_to_signUpStart);
    }
}
