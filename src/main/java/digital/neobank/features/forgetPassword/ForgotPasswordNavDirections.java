/*
 * Exposes four argument-free navigation actions, one for each step id from first to final. Each
 * call builds a new NavDirections. The private constructor keeps the class a static holder.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ForgotPasswordNavDirections {
    private ForgotPasswordNavDirections() {
    }

    /**
     * No arguments are attached, so a destination reached this way receives an empty argument set.
     */
    public static NavDirections actionToFirstStep() {
        return new ActionOnlyNavDirections(R.id.actionToFirstStep);
    }

    public static NavDirections actionToSecondStep() {
        return new ActionOnlyNavDirections(R.id.actionToSecondStep);
    }

    public static NavDirections actionToThirdStep() {
        return new ActionOnlyNavDirections(R.id.actionToThirdStep);
    }

    public static NavDirections actionToFinalStep() {
        return new ActionOnlyNavDirections(R.id.actionToFinalStep);
    }
}
