/*
 * Non-instantiable holder of two navigation actions from the settlement pre-sign screen, each an
 * argument-free ActionOnlyNavDirections built from a resource id.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SettlementPreSignDirections {

    /**
     * The private constructor blocks instances, so only the static factories are used.
     */
    private SettlementPreSignDirections() {
    }

    public static NavDirections firstAction() {
        return new ActionOnlyNavDirections(R.id.preSignFirstAction);
    }

    public static NavDirections secondAction() {
        return new ActionOnlyNavDirections(R.id.preSignSecondAction);
    }
}
