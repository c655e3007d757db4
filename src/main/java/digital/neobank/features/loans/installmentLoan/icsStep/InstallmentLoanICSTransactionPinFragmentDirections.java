/*
 * Provides the single action from the credit check's PIN screen to its eligibility success screen,
 * as an ActionOnlyNavDirections with no arguments.
 */
package digital.neobank.features.loans.installmentLoan.icsStep;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** The action leaving the credit check's transaction PIN screen (installment_loan_graph). */
public class InstallmentLoanICSTransactionPinFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private InstallmentLoanICSTransactionPinFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionInstallmentLoanICSTransactionPinFragmentToInstallmentLoanICSEligibilitySuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_installmentLoanICSTransactionPinFragment_to_installmentLoanICSEligibilitySuccessFragment);
    }
}
