/*
 * Static factory for the description screen's navigation directions; the private constructor
 * prevents instances.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;

public class SatnaDescriptionNavigation {

    private SatnaDescriptionNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * Returns a fresh, argument-free ActionOnlyNavDirections for the next-step action on each
     * call.
     */
    public static NavDirections getToNextStep() {
        return new ActionOnlyNavDirections(R.id.actionToNextStep);
    }
}
