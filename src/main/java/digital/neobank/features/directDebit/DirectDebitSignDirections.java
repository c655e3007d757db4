/*
 * Builds argument-free navigation directions from the signing screen to its three outcome screens,
 * waiting, success and failed. Each is a new ActionOnlyNavDirections around a fixed action ID.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DirectDebitSignDirections {
    /**
     * Private so the class is used only through its static methods.
     */
    private DirectDebitSignDirections() {
    }

    public static NavDirections waitingDirections() {
        return new ActionOnlyNavDirections(R.id.signToWaitingAction);
    }

    public static NavDirections successDirections() {
        return new ActionOnlyNavDirections(R.id.signToSuccessAction);
    }

    public static NavDirections failedDirections() {
        return new ActionOnlyNavDirections(R.id.signToFailedAction);
    }
}
