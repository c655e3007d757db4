package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import app.resources2.ResourceIds2;

/**
 * Holds navigation directions for the history screens; the private constructor keeps it from being
 * instantiated.
 */
public class SatnaPlusHistoryNavigation {

    private SatnaPlusHistoryNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * Each call builds a fresh direction that carries only the action id and no arguments.
     */
    public static NavDirections getToRejectedAction() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToRejected);
    }

    public static NavDirections getToSuccessAction() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToSuccess);
    }
}
