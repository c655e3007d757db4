/*
 * Provides the argument-free navigation action toward the phone verification destination as
 * NavDirections.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignaturePhoneNavigationActions {
    private DigitalSignaturePhoneNavigationActions() {
    }

    /**
     * A new ActionOnlyNavDirections is built on each call around the same id.
     */
    public static NavDirections getPhoneVerificationAction() {
        return new ActionOnlyNavDirections(R.id.actionPhoneVerification);
    }
}
