package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;
import app.resources2.ResourceIds2;

/**
 * Provides one action to the transfer reason screen, plus the shared global action.
 */
public class SatnaTransferReasonNavigation {

    private SatnaTransferReasonNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    public static NavDirections getToTransferReason() {
        return new ActionOnlyNavDirections(ResourceIds2.actionToTransferReason);
    }
}
