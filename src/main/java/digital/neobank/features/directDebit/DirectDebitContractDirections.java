/*
 * Builds argument-free navigation directions for the contract screen: each method wraps one fixed
 * action ID in a new ActionOnlyNavDirections.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DirectDebitContractDirections {
    /**
     * Private constructor stops instances, so the class is used only through its static methods.
     */
    private DirectDebitContractDirections() {
    }

    public static NavDirections contractDirections() {
        return new ActionOnlyNavDirections(R.id.contractAction);
    }

    public static NavDirections detailsDirections() {
        return new ActionOnlyNavDirections(R.id.contractToDetailsAction);
    }
}
