/*
 * Static factories for the waiting-for-confirmation screen: the shared global forget-password
 * action and one fixed action id.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;

public class SatnaPlusWaitingForConfirmationDirections {
    private SatnaPlusWaitingForConfirmationDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    public static NavDirections navigateToActionOne() {
        // Each call builds a new instance carrying only the action id.
        return new ActionOnlyNavDirections(R.id.satnaPlusWaitingForConfirmationActionOne);
    }
}
