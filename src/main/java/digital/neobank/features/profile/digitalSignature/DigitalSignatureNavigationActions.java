package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Static factory for argument-free navigation actions; the private constructor blocks
 * instantiation.
 */
public class DigitalSignatureNavigationActions {
    private DigitalSignatureNavigationActions() {
    }

    public static NavDirections getTermsAndRulesAction() {
        // ActionOnlyNavDirections carries only the action id, with no arguments bundle.
        return new ActionOnlyNavDirections(ResourceIds.actionTermsAndRules);
    }

    public static NavDirections getConfirmInfoAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionConfirmInfo);
    }
}
