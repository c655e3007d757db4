/*
 * Non-instantiable holder of two navigation actions from the settlement PIN screen, each an
 * argument-free ActionOnlyNavDirections built from a resource id.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettlementPinDirections {

    /**
     * The private constructor keeps the class to its static factories.
     */
    private SettlementPinDirections() {
    }

    public static NavDirections firstAction() {
        return new ActionOnlyNavDirections(R.id.pinFirstAction);
    }

    public static NavDirections secondAction() {
        return new ActionOnlyNavDirections(R.id.pinSecondAction);
    }
}
