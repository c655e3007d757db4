/*
 * Static factories for the PIN-entry screen's outgoing navigation: the shared forget-password
 * action plus two fixed action ids.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.resources2.ForgetPasswordDirections;

public class SatnaPlusEnterTransactionPinDirections {
    /**
     * The private constructor keeps the class static-only.
     */
    private SatnaPlusEnterTransactionPinDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword getNavOptions() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * Each call builds a fresh ActionOnlyNavDirections holding just the id, so no arguments travel
     * with these actions.
     */
    public static NavDirections navigateToActionOne() {
        return new ActionOnlyNavDirections(R.id.satnaPlusEnterTransactionPinActionOne);
    }

    public static NavDirections navigateToActionTwo() {
        return new ActionOnlyNavDirections(R.id.satnaPlusEnterTransactionPinActionTwo);
    }
}
