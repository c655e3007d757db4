package digital.neobank.features.directDebit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.Ids;

/**
 * Static-only holder; the private constructor blocks instantiation.
 */
public class DirectDebitNavigation {
    private DirectDebitNavigation() {
    }

    /**
     * A fresh directions object with no arguments is returned on each call.
     */
    public static NavDirections getTransactionsAction() {
        return new ActionOnlyNavDirections(Ids.actionDirectDebitTransactions);
    }
}
