/*
 * Static factory for the navigation directions used by the deaf video type screen: two fixed
 * actions without arguments and the graph's global action builder. The private constructor stops
 * instantiation.
 */
package digital.neobank.features.openAccount.selfi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import digital.neobank.R;

public class DeafVideoNavDirections {
    private DeafVideoNavDirections() {
    }

    public static NavGraphDirections.GlobalAction getActionBuilder() {
        return NavGraphDirections.globalAction();
    }

    public static NavDirections getFirstAction() {
        return new ActionOnlyNavDirections(R.id.deafVideoTypeFirstAction);
    }

    public static NavDirections getSecondAction() {
        return new ActionOnlyNavDirections(R.id.deafVideoTypeSecondAction);
    }
}
