/*
 * Static factories for the main SatnaPlus screen's navigation: the shared global forget-password
 * action and two plain action ids.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;

public class SatnaPlusFragmentDirections {
    private SatnaPlusFragmentDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * Each action method returns a new ActionOnlyNavDirections per call, holding only the action
     * id.
     */
    public static NavDirections navigateToActionOne() {
        return new ActionOnlyNavDirections(R.id.satnaPlusActionOne);
    }

    public static NavDirections navigateToActionTwo() {
        return new ActionOnlyNavDirections(R.id.satnaPlusActionTwo);
    }
}
