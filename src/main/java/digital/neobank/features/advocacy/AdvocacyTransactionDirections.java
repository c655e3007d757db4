package digital.neobank.features.advocacy;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.NavigationIds;

public class AdvocacyTransactionDirections {
    private AdvocacyTransactionDirections() {
    }

    /**
     * Each factory wraps one navigation id; none of them carries arguments.
     */
    public static NavDirections transactionAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyTransaction);
    }

    public static NavDirections revokeAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyRevoke);
    }

    public static NavDirections confirmAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyConfirm);
    }

    public static NavDirections resultAction() {
        return new ActionOnlyDirections(NavigationIds.actionAdvocacyResult);
    }
}
