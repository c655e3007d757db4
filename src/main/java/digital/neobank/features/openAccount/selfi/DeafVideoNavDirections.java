package digital.neobank.features.openAccount.selfi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import navigation.NavigationActions;
import navigation.NavigationIds;

/**
 * Static holder of the navigation actions from the deaf video-type screen; the private constructor
 * keeps it from being created.
 */
public class DeafVideoNavDirections {
    private DeafVideoNavDirections() {
    }

    public static NavigationActions.NavigationActionBuilder getActionBuilder() {
        return NavigationActions.actionBuilder();
    }

    /**
     * The action has no arguments, so the destination gets none.
     */
    public static NavDirections getFirstAction() {
        return new ActionOnlyNavDirections(NavigationIds.deafVideoTypeFirstAction);
    }

    public static NavDirections getSecondAction() {
        return new ActionOnlyNavDirections(NavigationIds.deafVideoTypeSecondAction);
    }
}
