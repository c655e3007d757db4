package digital.neobank.features.advanceMoney;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds2;

public class AdvanceMoneyNavigationActions {
    private AdvanceMoneyNavigationActions() {
    }

    /**
     * These directions carry no arguments. Only the action id from the navigation graph is used.
     */
    public static NavDirections toAdvanceMoneyIntro() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToAdvanceMoneyIntro);
    }

    public static NavDirections toAdvanceMoneyDetails() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToAdvanceMoneyDetails);
    }
}
