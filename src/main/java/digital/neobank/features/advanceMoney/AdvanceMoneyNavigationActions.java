/*
 * Gives two navigation actions that carry no arguments. Each call wraps a fixed action id in a new
 * ActionOnlyNavDirections, so the destination gets an empty argument Bundle.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvanceMoneyNavigationActions {
    private AdvanceMoneyNavigationActions() {
    }

    public static NavDirections toAdvanceMoneyIntro() {
        return new ActionOnlyNavDirections(R.id.actionToAdvanceMoneyIntro);
    }

    public static NavDirections toAdvanceMoneyDetails() {
        return new ActionOnlyNavDirections(R.id.actionToAdvanceMoneyDetails);
    }
}
