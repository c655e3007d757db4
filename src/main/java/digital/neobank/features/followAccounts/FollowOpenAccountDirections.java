/*
 * Exposes one navigation action that takes no arguments, built from R.id.followOpenAccountAction;
 * the private constructor leaves the static factory as the only entry point.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class FollowOpenAccountDirections {
    private FollowOpenAccountDirections() {
    }

    public static NavDirections createDirections() {
        return new ActionOnlyNavDirections(R.id.followOpenAccountAction);
    }
}
