package digital.neobank.features.directDebit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Holds only static factories, and the private constructor blocks instantiation.
 */
public class DirectDebitDetailsDirections {
    private DirectDebitDetailsDirections() {
    }

    public static NavDirections detailsDirections() {
        return new ActionOnlyNavDirections(ResourceIds.detailsAction);
    }

    /**
     * Uses an action-only direction, so the success screen receives no arguments through this
     * route.
     */
    public static NavDirections successDirections() {
        return new ActionOnlyNavDirections(ResourceIds.detailsToSuccessAction);
    }
}
