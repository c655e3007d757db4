package digital.neobank.features.directDebit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Static factory holder that cannot be instantiated.
 */
public class DirectDebitMainDirections {
    private DirectDebitMainDirections() {
    }

    public static NavDirections mainDirections() {
        return new ActionOnlyNavDirections(ResourceIds.mainAction);
    }
}
