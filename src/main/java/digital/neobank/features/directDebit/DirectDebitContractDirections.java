package digital.neobank.features.directDebit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Static factory only, with a private constructor so it is never instantiated.
 */
public class DirectDebitContractDirections {
    private DirectDebitContractDirections() {
    }

    /**
     * These action-only directions carry no arguments, so the destination must not require any.
     */
    public static NavDirections contractDirections() {
        return new ActionOnlyNavDirections(ResourceIds.contractAction);
    }

    public static NavDirections detailsDirections() {
        return new ActionOnlyNavDirections(ResourceIds.contractToDetailsAction);
    }
}
