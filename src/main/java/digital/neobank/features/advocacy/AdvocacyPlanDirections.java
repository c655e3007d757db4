package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;


public class AdvocacyPlanDirections {
    private AdvocacyPlanDirections() {
    }

    /**
     * Each of these returns an action without arguments for a distinct plan screen.
     */
    public static NavDirections planAction() {
        return new ActionOnlyDirections(R.id.actionAdvocacyPlan);
    }

    public static NavDirections planDetailAction() {
        return new ActionOnlyDirections(R.id.actionAdvocacyPlanDetail);
    }

    public static NavDirections planStatusAction() {
        return new ActionOnlyDirections(R.id.actionAdvocacyPlanStatus);
    }
}
