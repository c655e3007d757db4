/*
 * Static factory for directions to three destinations: the description, the documents guide and
 * document picking. The private constructor blocks instantiation.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;

public class SatnaMoreThan200Navigation {

    private SatnaMoreThan200Navigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * Each getter creates a new ActionOnlyNavDirections holding just its action id, with no
     * arguments.
     */
    public static NavDirections getToDescription() {
        return new ActionOnlyNavDirections(R.id.actionToDescription);
    }

    public static NavDirections getToDocumentsGuide() {
        return new ActionOnlyNavDirections(R.id.actionToDocumentsGuide);
    }

    public static NavDirections getToPickDocuments() {
        return new ActionOnlyNavDirections(R.id.actionToPickDocuments);
    }
}
