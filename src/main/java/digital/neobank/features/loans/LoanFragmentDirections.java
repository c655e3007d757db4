/*
 * Offers seven navigation actions from the loan screen: overview, details, repayment, schedule,
 * guarantee, contract and history. None of them carries arguments, so the destination gets the
 * empty Bundle that ActionOnlyNavDirections returns from getArguments.
 */
package digital.neobank.features.loans;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


/**
 * Argument-free actions from the loan screen; each returns a fresh ActionOnlyNavDirections holding
 * only the resource id.
 */
public class LoanFragmentDirections {
    /**
     * Private so the class only groups the static factories.
     */
    private LoanFragmentDirections() {
    }

    public static NavDirections actionToLoanOverview() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_overview);
    }

    public static NavDirections actionToLoanDetails() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_details);
    }

    public static NavDirections actionToLoanRepayment() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_repayment);
    }

    public static NavDirections actionToLoanSchedule() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_schedule);
    }

    public static NavDirections actionToLoanGuarantee() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_guarantee);
    }

    public static NavDirections actionToLoanContract() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_contract);
    }

    public static NavDirections actionToLoanHistory() {
        return new ActionOnlyNavDirections(R.id.action_to_loan_history);
    }
}
