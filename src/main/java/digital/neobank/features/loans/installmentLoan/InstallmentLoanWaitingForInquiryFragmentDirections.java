/*
 * Offers one navigation action from the waiting-for-inquiry screen that carries no arguments and
 * is built from its action id alone.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class InstallmentLoanWaitingForInquiryFragmentDirections {
    private InstallmentLoanWaitingForInquiryFragmentDirections() {
    }

    public static NavDirections actionToWaitingForInquiry() {
        return new ActionOnlyNavDirections(R.id.actionToWaitingForInquiry);
    }
}
