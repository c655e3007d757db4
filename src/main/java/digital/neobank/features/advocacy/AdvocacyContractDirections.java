package digital.neobank.features.advocacy;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class AdvocacyContractDirections {
    private AdvocacyContractDirections() {
    }

    /**
     * The navigation id is a constant resource, so the action carries no arguments.
     */
    public static NavDirections contractAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyContract);
    }
}
