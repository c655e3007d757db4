/*
 * Offers one static factory giving argument-free directions for the advocacy info action. The
 * class cannot be instantiated.
 */
package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvocacyInfoDirections {
    private AdvocacyInfoDirections() {
    }

    public static NavDirections infoAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyInfo);
    }
}
