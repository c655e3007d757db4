/*
 * Static factories for a second set of two navigation actions. Each returns a fresh, argument-free
 * ActionOnlyNavDirections for its action id, and the private constructor blocks instantiation.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LifeStyleSecondaryNavDirections {

    private LifeStyleSecondaryNavDirections() {
    }

    public static NavDirections openFirstDestination() {
        return new ActionOnlyNavDirections(R.id.lifeStyleSecondaryOpenFirstDestination);
    }

    public static NavDirections openSecondDestination() {
        return new ActionOnlyNavDirections(R.id.lifeStyleSecondaryOpenSecondDestination);
    }

}
