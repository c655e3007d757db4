/*
 * Holds a static factory for the argument-free navigation action that leads to the enter-info
 * destination.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


public class DigitalSignatureEnterNavigationActions {
    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private DigitalSignatureEnterNavigationActions() {
    }

    public static NavDirections getEnterInfoAction() {
        return new ActionOnlyNavDirections(R.id.actionEnterInfo);
    }
}
