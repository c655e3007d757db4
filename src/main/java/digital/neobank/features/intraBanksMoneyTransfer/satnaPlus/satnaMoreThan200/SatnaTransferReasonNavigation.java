/*
 * Static factory for the transfer-reason navigation directions; the private constructor keeps it
 * from being instantiated.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.NavGraphDirections;

public class SatnaTransferReasonNavigation {

    private SatnaTransferReasonNavigation() {
    }

    public static NavGraphDirections.GlobalAction getGlobalAction() {
        return NavGraphDirections.globalAction();
    }

    /**
     * Each call returns a new ActionOnlyNavDirections carrying only the transfer-reason action id.
     */
    public static NavDirections getToTransferReason() {
        return new ActionOnlyNavDirections(R.id.actionToTransferReason);
    }
}
