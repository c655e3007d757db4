/*
 * Static factories for navigation out of the SatnaPlusBetween100mTo200m screen: one reuses the
 * global forget-password action, and the other wraps a fixed action id.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;

public class SatnaPlusBetween100mTo200mFragmentDirections {
    private SatnaPlusBetween100mTo200mFragmentDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    public static NavDirections navigateToActionOne() {
        // ActionOnlyNavDirections carries only the action id with no argument bundle, and a new
        // instance is built on each call.
        return new ActionOnlyNavDirections(R.id.satnaPlusBetween100mTo200mActionOne);
    }
}
