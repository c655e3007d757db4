/*
 * Supplies the argument-free navigation action to the direct debit transactions destination; the
 * private constructor prevents instances.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DirectDebitNavigation {
    private DirectDebitNavigation() {
    }

    public static NavDirections getTransactionsAction() {
        return new ActionOnlyNavDirections(R.id.actionDirectDebitTransactions);
    }
}
