/*
 * Static factories returning argument-free navigation from the terms-and-rules destination to
 * either the loan terms-and-rules action or the sign-and-submit action; the private constructor
 * blocks instances.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class TermsAndRulesDirections {
    private TermsAndRulesDirections() {
    }

    public static NavDirections toLoanTermsAndRules() {
        return new ActionOnlyNavDirections(R.id.termsAndRulesToLoanTermsAndRules);
    }

    public static NavDirections toLoanSignAndSubmit() {
        return new ActionOnlyNavDirections(R.id.termsAndRulesToLoanSignAndSubmit);
    }
}
