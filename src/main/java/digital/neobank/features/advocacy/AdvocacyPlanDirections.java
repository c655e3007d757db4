package digital.neobank.features.advocacy;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class AdvocacyPlanDirections {
    private AdvocacyPlanDirections() {
    }

    /**
     * Each of these returns an action without arguments for a distinct plan screen.
     */
    public static NavDirections planAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyPlan);
    }

    public static NavDirections planDetailAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyPlanDetail);
    }

    public static NavDirections planStatusAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyPlanStatus);
    }
}
