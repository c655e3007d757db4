package digital.neobank.features.newPointingSystem;

import app.resources2.ResourceIds2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PointingSystemMainDirections {
    private PointingSystemMainDirections() {
    }

    /**
     * Plain action with no arguments.
     */
    public static NavDirections getDefaultAction() {
        return new ActionOnlyNavDirections(ResourceIds2.pointingSystemMainAction);
    }
}
