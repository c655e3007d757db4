/*
 * Offers one static factory giving argument-free directions for the main advocacy action. The
 * class cannot be instantiated.
 */
package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvocacyMainDirections {
    private AdvocacyMainDirections() {
    }

    public static NavDirections mainAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyMain);
    }
}
