/*
 * Supplies the action from the forgot-password flow to home as an argument-free NavDirections. The
 * private constructor keeps the class a static holder.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ForgotPasswordDirections {
    private ForgotPasswordDirections() {
    }

    public static NavDirections actionToHome() {
        return new ActionOnlyNavDirections(R.id.actionForgotPasswordToHome);
    }
}
