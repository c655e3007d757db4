/*
 * Supplies one argument-free navigation action whose only content is the fixed destination id
 * actionToInstallmentLoanTarget, wrapped in ActionOnlyNavDirections with an empty argument set.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;


import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class InstallmentLoanSecondaryNavigationDirections {
    private InstallmentLoanSecondaryNavigationDirections() {
    }

    @NonNull
    public static NavDirections actionToInstallmentLoanTarget() {
        return new ActionOnlyNavDirections(R.id.actionToInstallmentLoanTarget);
    }
}
