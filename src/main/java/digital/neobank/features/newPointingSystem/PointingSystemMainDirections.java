/*
 * Navigation from the pointing-system main screen, offering one argument-free action.
 */
package digital.neobank.features.newPointingSystem;

import digital.neobank.R;


import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PointingSystemMainDirections {
    private PointingSystemMainDirections() {
    }

    public static NavDirections getDefaultAction() {
        // ActionOnlyNavDirections carries only the action id, so getArguments yields an empty
        // Bundle.
        return new ActionOnlyNavDirections(R.id.pointingSystemMainAction);
    }
}
