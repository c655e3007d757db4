package digital.neobank.features.profile.digitalSignature;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources.ResourceIds;

/**
 * Holds the single navigation action into phone verification.
 */
public class DigitalSignaturePhoneNavigationActions {
    private DigitalSignaturePhoneNavigationActions() {
    }

    public static NavDirections getPhoneVerificationAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionPhoneVerification);
    }
}
