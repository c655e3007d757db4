/*
 * Static factory for navigation directions used by the card renewal flow. Two methods wrap fixed
 * action ids with no arguments, and one delegates to AddressDirections2.actionGlobalAddress.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections2;

public class RenewCardNavigation {

    /**
     * Private constructor, since only the static methods are meant for use.
     */
    private RenewCardNavigation() {
    }

    public static AddressDirections2.ActionGlobalAddress actionToRenewCardRequestAgain() {
        return AddressDirections2.actionGlobalAddress();
    }

    public static NavDirections actionRenewCardGuid1PinFragmentToRenewCardVerifyOtpPin1() {
        return new ActionOnlyNavDirections(R.id.action_renewCardGuid1PinFragment_to_renewCardVerifyOtpPin1);
    }

    public static NavDirections actionToManageBankCard() {
        return new ActionOnlyNavDirections(R.id.manageBankCardActionId);
    }
}
