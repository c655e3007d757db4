package digital.neobank.features.loans.installmentLoan;

import resources.ResourceIds;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Only static access to an argument-free navigation action to the secondary target.
 */
public class InstallmentLoanSecondaryNavigationDirections {
    private InstallmentLoanSecondaryNavigationDirections() {
    }

    @NonNull
    public static NavDirections actionToInstallmentLoanTarget() {
        return new ActionOnlyNavDirections(ResourceIds.actionToInstallmentLoanTarget);
    }
}
