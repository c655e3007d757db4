/*
 * Supplies two argument-free navigation actions within the installment loan flow, each a fixed
 * destination id wrapped in ActionOnlyNavDirections.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class InstallmentLoanNavigationDirections {
    private InstallmentLoanNavigationDirections() {
    }

    @NonNull
    public static NavDirections actionToInstallmentLoanDetail() {
        // Carries no arguments, so the destination receives an empty argument set and only the
        // action id matters.
        return new ActionOnlyNavDirections(R.id.actionToInstallmentLoanDetail);
    }

    /** From the guarantor's introduction to the request's inquiry (the introduction's submit). */
    @NonNull
    public static NavDirections actionInstallmentLoanGuarantorInfoFragmentToInstallmentLoanInquiryFragment() {
        return new ActionOnlyNavDirections(R.id.action_installmentLoanGuarantorInfoFragment_to_installmentLoanInquiryFragment);
    }
}
