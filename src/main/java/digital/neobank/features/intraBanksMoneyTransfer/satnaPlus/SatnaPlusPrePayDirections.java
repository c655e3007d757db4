/*
 * Static factories for the pre-pay screen's navigation, offering the shared forget-password action
 * and three fixed action ids.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;

public class SatnaPlusPrePayDirections {
    /**
     * The private constructor leaves only the static methods usable.
     */
    private SatnaPlusPrePayDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * Each of the three action methods returns a new ActionOnlyNavDirections carrying just its id
     * and no arguments.
     */
    public static NavDirections navigateToActionOne() {
        return new ActionOnlyNavDirections(R.id.satnaPlusPrePayActionOne);
    }

    public static NavDirections navigateToActionTwo() {
        return new ActionOnlyNavDirections(R.id.satnaPlusPrePayActionTwo);
    }

    public static NavDirections navigateToActionThree() {
        return new ActionOnlyNavDirections(R.id.satnaPlusPrePayActionThree);
    }
}
