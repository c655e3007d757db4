package digital.neobank.features.carServices.partial;

import resources.ResourceIds;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions from the partial payment screen that carry no arguments.
 */
public class CarServicePartialPaymentDirections {
    private CarServicePartialPaymentDirections() {
    }

    public static NavDirections toPaymentPrimary() {
        return new ActionOnlyDirections(ResourceIds.actionToPaymentPrimary);
    }

    public static NavDirections toPaymentSecondary() {
        return new ActionOnlyDirections(ResourceIds.actionToPaymentSecondary);
    }
}
