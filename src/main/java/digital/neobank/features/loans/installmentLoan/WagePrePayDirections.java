package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** InstallmentLoanWagePrePayFragment's action, as Safe Args writes it: a balance that covers the wages goes on to the terms. */
public class WagePrePayDirections {
    private WagePrePayDirections() {
    }

    public static NavDirections toTermsAndRules() {
        return new ActionOnlyNavDirections(R.id.wagePrePayToTermsAndRules);
    }
}
