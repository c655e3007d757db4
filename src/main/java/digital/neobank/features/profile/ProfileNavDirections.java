/*
 * Supplies the navigation action to the invite-friends screen. It carries no arguments, so only
 * the action id is set.
 */
package digital.neobank.features.profile;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class ProfileNavDirections {
    private ProfileNavDirections() {
    }

    public static NavDirections toInviteFriends() {
        return new ActionOnlyNavDirections(R.id.actionToInviteFriends);
    }
}
