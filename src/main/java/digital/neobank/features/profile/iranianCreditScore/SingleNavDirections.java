package digital.neobank.features.profile.iranianCreditScore;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;
import resources.ResourceIds;

/**
 * Holds a single argument-free navigation action.
 */
public class SingleNavDirections {
    private SingleNavDirections() {
    }

    public static NavDirections actionSingleRoot() {
        return new ActionOnlyDirections(ResourceIds.actionSingleRoot);
    }
}
