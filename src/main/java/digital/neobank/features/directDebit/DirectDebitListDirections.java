/*
 * Provides one argument-free navigation direction for the list screen, wrapping a fixed action ID
 * in a new ActionOnlyNavDirections on each call.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DirectDebitListDirections {
    private DirectDebitListDirections() {
    }

    public static NavDirections listDirections() {
        return new ActionOnlyNavDirections(R.id.listAction);
    }
}
