/*
 * Holds four static factories, for the transaction, revoke, confirm and result actions. Each
 * returns directions with no arguments, and the class cannot be instantiated.
 */
package digital.neobank.features.advocacy;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class AdvocacyTransactionDirections {
    private AdvocacyTransactionDirections() {
    }

    public static NavDirections transactionAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyTransaction);
    }

    /**
     * Like the other three factories, this creates a new object per call that carries just its
     * action id.
     */
    public static NavDirections revokeAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyRevoke);
    }

    public static NavDirections confirmAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyConfirm);
    }

    public static NavDirections resultAction() {
        return new ActionOnlyNavDirections(R.id.actionAdvocacyResult);
    }
}
