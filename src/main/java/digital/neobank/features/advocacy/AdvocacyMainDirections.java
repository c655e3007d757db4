package digital.neobank.features.advocacy;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class AdvocacyMainDirections {
    private AdvocacyMainDirections() {
    }

    /**
     * Returns a new action without arguments on every call.
     */
    public static NavDirections mainAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyMain);
    }
}
