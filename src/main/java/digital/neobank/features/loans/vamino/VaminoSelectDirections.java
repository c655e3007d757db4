/*
 * Provides the single argument-free navigation action for the select step, a new
 * ActionOnlyNavDirections for R.id.actionSl on each call.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class VaminoSelectDirections {
    private VaminoSelectDirections() {
    }

    @NonNull
    public static NavDirections createAction() {
        return new ActionOnlyNavDirections(R.id.actionSl);
    }
}
