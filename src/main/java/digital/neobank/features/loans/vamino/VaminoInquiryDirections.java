/*
 * Supplies two argument-free navigation actions for the inquiry flow. Each is a new
 * ActionOnlyNavDirections wrapping one action id and no arguments.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class VaminoInquiryDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private VaminoInquiryDirections() {
    }

    @NonNull
    public static NavDirections createActionUl() {
        return new ActionOnlyNavDirections(R.id.actionUl);
    }

    @NonNull
    public static NavDirections createActionVl() {
        return new ActionOnlyNavDirections(R.id.actionVl);
    }
}
