/*
 * Supplies the navigation actions that leave the waiting-for-purchase screen. Two of them carry no
 * arguments and only name an action id; the third leads to the receipt screen and carries a
 * required, non-null "id" string. getActionId and getArguments give the navigation component
 * everything it needs for each action.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class InternetPackageWaitingForPurchaseFragmentDirections {

    private InternetPackageWaitingForPurchaseFragmentDirections() {}

    /**
     * ActionOnlyNavDirections carries only the action id, so the target screen gets an empty
     * argument set.
     */
    public static NavDirections actionWithoutArguments() {
        return new ActionOnlyNavDirections(R.id.actionWithoutArguments);
    }

    public static NavDirections actionWithoutArgumentsAlt() {
        return new ActionOnlyNavDirections(R.id.actionWithoutArgumentsAlt);
    }

    /**
     * Throws IllegalArgumentException at once if id is null, through the private constructor.
     */
    public static ActionToReceiptFragment actionToReceiptFragment(String id) {
        return new ActionToReceiptFragment(id);
    }

    public static class ActionToReceiptFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null is rejected before anything is stored, so an existing action always holds a
         * non-null id.
         */
        private ActionToReceiptFragment(String id) {
            if (id != null) {
                this.arguments.put("id", id);
                return;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the id and returns this for chaining; a null throws and keeps the previous id.
         */
        public ActionToReceiptFragment setId(String id) {
            if (id != null) {
                this.arguments.put("id", id);
                return this;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present after construction, so the bundle always carries a
            // non-null "id".
            if (this.arguments.containsKey("id")) {
                __result.putString("id", (String) this.arguments.get("id"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Fixed for this class, so two receipt actions differ only in their id.
            return R.id.actionInternetPackageWaitingForPurchaseFragmentToInternetPackageReceiptFragment;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToReceiptFragment that = (ActionToReceiptFragment) object;
            // Key presence is compared before the values, then the action ids are compared.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null) {
                if (!getId().equals(that.getId())) {
                    return false;
                }
            } else if (that.getId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: id "a" gives result 31 + 97 = 128 and a hash of 31 * 128 + actionId.
            int result = (31 * 1) + (getId() != null ? getId().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        public String toString() {
            return "ActionInternetPackageWaitingForPurchaseFragmentToInternetPackageReceiptFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }
}
