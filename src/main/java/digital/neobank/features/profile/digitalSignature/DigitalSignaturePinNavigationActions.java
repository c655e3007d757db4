/*
 * Supplies the argument-free NavDirections that lead to the PIN destination.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignaturePinNavigationActions {
    private DigitalSignaturePinNavigationActions() {
    }

    /**
     * Each call builds a fresh action object around the same id.
     */
    public static NavDirections getPinAction() {
        return new ActionOnlyNavDirections(R.id.actionPin);
    }
}
