/*
 * Builds navigation directions from the renewal request-again screen. Two argument-free actions
 * wrap fixed ids, one delegates to AddressDirections2.actionGlobalAddress, and one returns a
 * nested NavDirections that carries an optional cardId. The nested class keeps cardId in a map,
 * set through a setter that rejects null. getArguments emits the cardId with "empty" as the
 * default, so the destination always receives a cardId string.
 */
package digital.neobank.features.myCards;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressDirections2;

import java.util.HashMap;

public class RenewCardNavigationActions {

    private RenewCardNavigationActions() {
    }

    public static AddressDirections2.ActionGlobalAddress actionToActiveBankCard() {
        return AddressDirections2.actionGlobalAddress();
    }

    public static NavDirections actionToManageBankCardUserImage() {
        return new ActionOnlyNavDirections(R.id.manageBankCardUserImageActionId);
    }

    /**
     * Returns a fresh directions object with no cardId set; callers add one with setCardId, which
     * returns the same instance for chaining.
     */
    public static ActionRenewCardRequestAgainToManageBankCardOpenAccount actionToRenewCardRequestAgain() {
        return new ActionRenewCardRequestAgainToManageBankCardOpenAccount(0);
    }

    public static NavDirections actionToManageBankCardOpenAccount() {
        return new ActionOnlyNavDirections(R.id.manageBankCardOpenAccountActionId);
    }

    public static class ActionRenewCardRequestAgainToManageBankCardOpenAccount implements NavDirections {
        /**
         * Maps argument names to values; only cardId is used.
         */
        private final HashMap arguments;

        /**
         * Delegates to the private constructor, which creates the empty argument map.
         */
        public ActionRenewCardRequestAgainToManageBankCardOpenAccount(int i) {
            this();
        }

        private ActionRenewCardRequestAgainToManageBankCardOpenAccount() {
            this.arguments = new HashMap();
        }

        @Override
        public int getActionId() {
            return R.id.renewCardRequestAgainToUserImageOpenAccountActionId;
        }

        public String getCardId() {
            return (String) this.arguments.get("cardId");
        }

        /**
         * Rejects null with IllegalArgumentException, so the map never holds a null cardId.
         */
        public ActionRenewCardRequestAgainToManageBankCardOpenAccount setCardId(String str) {
            if (str != null) {
                this.arguments.put("cardId", str);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("cardId")) {
                bundle.putString("cardId", (String) this.arguments.get("cardId"));
            } else {
                bundle.putString("cardId", "empty");
            }
            return bundle;
        }

        /**
         * Equality needs matching cardId presence, a matching cardId value and the same action id.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionRenewCardRequestAgainToManageBankCardOpenAccount actionRenewCardRequestAgainToManageBankCardOpenAccount = (ActionRenewCardRequestAgainToManageBankCardOpenAccount) obj;
            if (this.arguments.containsKey("cardId") != actionRenewCardRequestAgainToManageBankCardOpenAccount.arguments.containsKey("cardId")) {
                return false;
            }
            if (getCardId() != null) {
                if (!getCardId().equals(actionRenewCardRequestAgainToManageBankCardOpenAccount.getCardId())) {
                    return false;
                }
            } else if (actionRenewCardRequestAgainToManageBankCardOpenAccount.getCardId() != null) {
                return false;
            }
            return getActionId() == actionRenewCardRequestAgainToManageBankCardOpenAccount.getActionId();
        }

        @Override
        public int hashCode() {
            // For example, with no cardId set this is 31 * 31 plus the action id, that is 961 plus
            // the resource id.
            return ((31 + (getCardId() != null ? getCardId().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionRenewCardRequestAgainFragmentToManageBankCardUserImageOpenAccount(actionId=" + getActionId() + "){cardId=" + getCardId() + "}";
        }
    }
}
