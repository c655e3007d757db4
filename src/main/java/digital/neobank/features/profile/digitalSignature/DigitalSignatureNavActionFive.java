/*
 * Builds the argument-free NavDirections for the digitalSignatureActionFive action, so navigating
 * with it passes an empty arguments bundle.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

public class DigitalSignatureNavActionFive {

    /**
     * Private so the class only holds the static factory.
     */
    private DigitalSignatureNavActionFive() {
    }

    public static NavDirections navigationAction() {
        return new ActionOnlyNavDirections(R.id.digitalSignatureActionFive);
    }
}
