/*
 * Static factory for the positive documents navigation directions; the private constructor keeps
 * it from being instantiated.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;

public class SatnaPositiveDocumentsNavigation {

    private SatnaPositiveDocumentsNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * Builds a new, argument-free ActionOnlyNavDirections on every call.
     */
    public static NavDirections getToPositiveDocuments() {
        return new ActionOnlyNavDirections(R.id.actionToPositiveDocuments);
    }
}
