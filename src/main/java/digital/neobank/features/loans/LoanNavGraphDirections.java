/*
 * Provides one argument-free action into the loan navigation graph; each call returns a new
 * ActionOnlyNavDirections carrying only that id.
 */
package digital.neobank.features.loans;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class LoanNavGraphDirections {
    private LoanNavGraphDirections() {
    }

    public static NavDirections getLoanNavAction() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_nav);
    }
}
