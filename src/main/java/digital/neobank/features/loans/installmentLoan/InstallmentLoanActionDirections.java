/*
 * Static holder whose one factory returns argument-free navigation to the
 * requestCancellationToNextStep action; the private constructor stops instances being made.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class InstallmentLoanActionDirections {
    private InstallmentLoanActionDirections() {
    }

    public static NavDirections toNextStep() {
        return new ActionOnlyNavDirections(R.id.requestCancellationToNextStep);
    }
}
