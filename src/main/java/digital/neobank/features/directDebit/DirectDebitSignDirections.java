package digital.neobank.features.directDebit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * These three routes lead out of the signing flow to the waiting, success and failed screens.
 */
public class DirectDebitSignDirections {
    private DirectDebitSignDirections() {
    }

    /**
     * Carries no arguments, so the waiting screen must rely on shared state and not on nav args.
     */
    public static NavDirections waitingDirections() {
        return new ActionOnlyNavDirections(ResourceIds.signToWaitingAction);
    }

    public static NavDirections successDirections() {
        return new ActionOnlyNavDirections(ResourceIds.signToSuccessAction);
    }

    public static NavDirections failedDirections() {
        return new ActionOnlyNavDirections(ResourceIds.signToFailedAction);
    }
}
