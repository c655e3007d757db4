/*
 * Builds the argument-free navigation actions of the partial payment screen; each call returns a
 * new ActionOnlyNavDirections that wraps a fixed action id from R.
 */
package digital.neobank.features.carServices.partial;

import digital.neobank.R;


import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CarServicePartialPaymentDirections {
    private CarServicePartialPaymentDirections() {
    }

    public static NavDirections toPaymentPrimary() {
        return new ActionOnlyNavDirections(R.id.actionToPaymentPrimary);
    }

    public static NavDirections toPaymentSecondary() {
        return new ActionOnlyNavDirections(R.id.actionToPaymentSecondary);
    }
}
