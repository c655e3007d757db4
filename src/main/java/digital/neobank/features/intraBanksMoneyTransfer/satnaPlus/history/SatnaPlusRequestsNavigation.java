package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import app.resources2.ResourceIds2;

/**
 * Holds navigation directions for the requests screens; every getter returns an argument-free
 * action.
 */
public class SatnaPlusRequestsNavigation {

    private SatnaPlusRequestsNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    public static NavDirections getToRequestDetails() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToRequestDetails);
    }

    public static NavDirections getToRequestStatus() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToRequestStatus);
    }

    public static NavDirections getToRequestHistory() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToRequestHistory);
    }

    public static NavDirections getToRequestConfirmation() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToRequestConfirmation);
    }

    public static NavDirections getToRequestArchive() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToRequestArchive);
    }
}
