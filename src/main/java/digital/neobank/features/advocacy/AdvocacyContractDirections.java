/*
 * Builds argument-free navigation directions for the advocacy contract action. The private
 * constructor blocks instantiation.
 */
package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvocacyContractDirections {
    private AdvocacyContractDirections() {
    }

    /**
     * Each call returns a new ActionOnlyNavDirections holding only the action id.
     */
    public static NavDirections contractAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyContract);
    }
}
