/*
 * Static factory for the single navigation action actionHomeRoot; the private constructor blocks
 * outside instantiation, and the returned directions carry no arguments.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HomeNavDirections {
    private HomeNavDirections() {
    }

    public static NavDirections actionHomeRoot() {
        return new ActionOnlyNavDirections(R.id.actionHomeRoot);
    }
}
