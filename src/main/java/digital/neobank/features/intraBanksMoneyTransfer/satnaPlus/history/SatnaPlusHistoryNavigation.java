/*
 * Static factory for the navigation directions used by the Satna Plus history screens; the private
 * constructor keeps it from being instantiated.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;

public class SatnaPlusHistoryNavigation {

    private SatnaPlusHistoryNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * Each call builds a new ActionOnlyNavDirections that carries only the action id and no
     * arguments.
     */
    public static NavDirections getToRejectedAction() {
        return new ActionOnlyNavDirections(R.id.actionToRejected);
    }

    public static NavDirections getToSuccessAction() {
        return new ActionOnlyNavDirections(R.id.actionToSuccess);
    }
}
