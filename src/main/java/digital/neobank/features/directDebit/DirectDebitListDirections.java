package digital.neobank.features.directDebit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Static factory holder that cannot be instantiated.
 */
public class DirectDebitListDirections {
    private DirectDebitListDirections() {
    }

    public static NavDirections listDirections() {
        return new ActionOnlyNavDirections(ResourceIds.listAction);
    }
}
