package digital.neobank.features.lifeStyle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Static factory for the navigation actions of this feature; each call returns a fresh action
 * carrying only a resource id, with no arguments.
 */
public class LifeStyleNavDirections {

    /**
     * Private so the class is used only through its static methods.
     */
    private LifeStyleNavDirections() {
    }

    public static NavDirections openFirstDestination() {
        return new ActionOnlyNavDirections(
                AppResources.ResourceIds2.lifeStyleOpenFirstDestination);
    }

    public static NavDirections openSecondDestination() {
        return new ActionOnlyNavDirections(
                AppResources.ResourceIds2.lifeStyleOpenSecondDestination);
    }

    public static NavDirections openThirdDestination() {
        return new ActionOnlyNavDirections(
                AppResources.ResourceIds2.lifeStyleOpenThirdDestination);
    }

}
