/*
 * Provides the navigation actions out of the transfer type selection screen: the global
 * forget-password action and an action with no arguments to R.id.resourceIdTa.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ForgetPasswordDirections;

public class IntraBanksTypeSelectionDirections {
    private IntraBanksTypeSelectionDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword actionBuilder() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
     */
    public static NavDirections actionToFragment() {
        return new ActionOnlyNavDirections(R.id.resourceIdTa);
    }
}
