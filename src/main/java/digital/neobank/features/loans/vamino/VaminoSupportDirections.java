package digital.neobank.features.loans.vamino;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

/**
 * Holds the single argument-free navigation action from the support screen.
 */
public class VaminoSupportDirections {
    private VaminoSupportDirections() {
    }

    @NonNull
    public static NavDirections createAction() {
        return new ActionOnlyNavDirections(NavigationIds.resourceIdQm);
    }
}
