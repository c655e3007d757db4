package digital.neobank.features.carServices.partial;

import digital.neobank.R;


import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions from the partial payment screen that carry no arguments.
 */
public class CarServicePartialPaymentDirections {
    private CarServicePartialPaymentDirections() {
    }

    public static NavDirections toPaymentPrimary() {
        return new ActionOnlyDirections(R.id.actionToPaymentPrimary);
    }

    public static NavDirections toPaymentSecondary() {
        return new ActionOnlyDirections(R.id.actionToPaymentSecondary);
    }
}
