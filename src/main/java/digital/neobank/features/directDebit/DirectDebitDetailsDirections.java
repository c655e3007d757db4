/*
 * Creates argument-free navigation directions for the details screen, one new
 * ActionOnlyNavDirections per call around a fixed action ID.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DirectDebitDetailsDirections {
    /**
     * Not instantiable; all access is through the static factories.
     */
    private DirectDebitDetailsDirections() {
    }

    public static NavDirections detailsDirections() {
        return new ActionOnlyNavDirections(R.id.detailsAction);
    }

    public static NavDirections successDirections() {
        return new ActionOnlyNavDirections(R.id.detailsToSuccessAction);
    }
}
