/*
 * Holds three static factories, for the plan, plan-detail and plan-status actions, each giving
 * directions with no arguments. The class cannot be instantiated.
 */
package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvocacyPlanDirections {
    private AdvocacyPlanDirections() {
    }

    /**
     * Each factory builds a fresh ActionOnlyNavDirections, differing only in the action id it
     * wraps.
     */
    public static NavDirections planAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyPlan);
    }

    public static NavDirections planDetailAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyPlanDetail);
    }

    public static NavDirections planStatusAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyPlanStatus);
    }
}
