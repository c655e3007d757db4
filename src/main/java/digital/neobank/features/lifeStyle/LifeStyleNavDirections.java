/*
 * Static factories for three navigation actions. Each call returns a new ActionOnlyNavDirections
 * that holds only the action id and an empty argument bundle.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleNavDirections {

    /**
     * Private, so the class is used only through its static methods.
     */
    private LifeStyleNavDirections() {
    }

    public static NavDirections openFirstDestination() {
        return new ActionOnlyNavDirections(
                R.id.lifeStyleOpenFirstDestination);
    }

    public static NavDirections openSecondDestination() {
        return new ActionOnlyNavDirections(
                R.id.lifeStyleOpenSecondDestination);
    }

    public static NavDirections openThirdDestination() {
        return new ActionOnlyNavDirections(
                R.id.lifeStyleOpenThirdDestination);
    }

}
