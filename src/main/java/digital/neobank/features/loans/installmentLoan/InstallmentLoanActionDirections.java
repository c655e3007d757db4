package digital.neobank.features.loans.installmentLoan;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

public class InstallmentLoanActionDirections {
    private InstallmentLoanActionDirections() {
    }

    /**
     * Takes no arguments, so the destination gets only its declared default values.
     */
    public static NavDirections toNextStep() {
        return new ActionOnlyDirections(ResourceIds.requestCancellationToNextStep);
    }
}
