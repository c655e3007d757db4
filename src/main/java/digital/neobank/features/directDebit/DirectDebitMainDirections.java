/*
 * Offers a single argument-free navigation direction for the main screen: a new
 * ActionOnlyNavDirections around a fixed action ID per call.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DirectDebitMainDirections {
    private DirectDebitMainDirections() {
    }

    public static NavDirections mainDirections() {
        return new ActionOnlyNavDirections(R.id.mainAction);
    }
}
