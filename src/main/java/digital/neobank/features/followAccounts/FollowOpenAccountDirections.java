package digital.neobank.features.followAccounts;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Exposes the one argument-free navigation action of this screen.
 */
public class FollowOpenAccountDirections {
    private FollowOpenAccountDirections() {
    }

    public static NavDirections createDirections() {
        return new ActionOnlyDirections(ResourceIds.followOpenAccountAction);
    }
}
