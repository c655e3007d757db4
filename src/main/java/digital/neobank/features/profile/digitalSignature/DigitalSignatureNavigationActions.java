/*
 * Static factories for two argument-free navigation actions: one leads to the terms-and-rules
 * destination and one to the confirm-info destination.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignatureNavigationActions {
    /**
     * The constructor is private, so the class serves only its static methods.
     */
    private DigitalSignatureNavigationActions() {
    }

    public static NavDirections getTermsAndRulesAction() {
        return new ActionOnlyNavDirections(R.id.actionTermsAndRules);
    }

    public static NavDirections getConfirmInfoAction() {
        return new ActionOnlyNavDirections(R.id.actionConfirmInfo);
    }
}
