package digital.neobank.features.loans.installmentLoan;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

public class TermsAndRulesDirections {
    private TermsAndRulesDirections() {
    }

    /**
     * Both actions carry no arguments, so their destinations rely on declared defaults.
     */
    public static NavDirections toLoanTermsAndRules() {
        return new ActionOnlyDirections(ResourceIds.termsAndRulesToLoanTermsAndRules);
    }

    public static NavDirections toLoanSignAndSubmit() {
        return new ActionOnlyDirections(ResourceIds.termsAndRulesToLoanSignAndSubmit);
    }
}
