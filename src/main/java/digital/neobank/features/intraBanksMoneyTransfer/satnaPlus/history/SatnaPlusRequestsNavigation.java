/*
 * Static factory for the navigation directions of the Satna Plus request screens. Each getter
 * returns directions for one fixed action id, and the private constructor blocks instantiation.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;

public class SatnaPlusRequestsNavigation {

    private SatnaPlusRequestsNavigation() {
    }

    /**
     * Delegates to NavGraphDirections so this global action is built by the shared graph class.
     */
    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * A new ActionOnlyNavDirections is created on each call and holds only the action id, with an
     * empty arguments bundle.
     */
    public static NavDirections getToRequestDetails() {
        return new ActionOnlyNavDirections(R.id.actionToRequestDetails);
    }

    public static NavDirections getToRequestStatus() {
        return new ActionOnlyNavDirections(R.id.actionToRequestStatus);
    }

    public static NavDirections getToRequestHistory() {
        return new ActionOnlyNavDirections(R.id.actionToRequestHistory);
    }

    public static NavDirections getToRequestConfirmation() {
        return new ActionOnlyNavDirections(R.id.actionToRequestConfirmation);
    }

    public static NavDirections getToRequestArchive() {
        return new ActionOnlyNavDirections(R.id.actionToRequestArchive);
    }
}
