/*
 * Builds the navigation action that leads from the add-phone-number screen to the my-phone-numbers
 * screen, carrying one string argument under the key "newPhoneNumber". A caller gets the action
 * from actionToMyPhoneNumbers, may replace the number with setNewPhoneNumber, and passes it to the
 * navigation component, which reads getActionId and getArguments. The number is kept in a private
 * map, so the bundle, equality and hashing all come from that map plus the fixed action id.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;


import java.util.HashMap;

public class InternetPackageAddPhoneNumberDirections {

    /**
     * Private so the class is used only through its static factory.
     */
    private InternetPackageAddPhoneNumberDirections() {}

    public static ActionAddPhoneNumberToMyPhoneNumbers actionToMyPhoneNumbers(String newPhoneNumber) {
        return new ActionAddPhoneNumberToMyPhoneNumbers(newPhoneNumber);
    }

    public static class ActionAddPhoneNumberToMyPhoneNumbers implements NavDirections {
        /**
         * Raw map from argument key to value, so every read casts the value back to String.
         */
        private final HashMap arguments = new HashMap();

        /**
         * No null check here, unlike the other actions in this package: a null number is stored,
         * and the key is present from construction on.
         */
        private ActionAddPhoneNumberToMyPhoneNumbers(String newPhoneNumber) {
            this.arguments.put("newPhoneNumber", newPhoneNumber);
        }

        public ActionAddPhoneNumberToMyPhoneNumbers setNewPhoneNumber(String newPhoneNumber) {
            this.arguments.put("newPhoneNumber", newPhoneNumber);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present after construction, so the bundle always holds
            // "newPhoneNumber", possibly with a null string.
            if (this.arguments.containsKey("newPhoneNumber")) {
                __result.putString("newPhoneNumber", (String) this.arguments.get("newPhoneNumber"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionInternetPackageAddPhoneNumberFragmentToInternetPackageMyPhoneNumbersFragment;
        }

        public String getNewPhoneNumber() {
            return (String) this.arguments.get("newPhoneNumber");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAddPhoneNumberToMyPhoneNumbers that = (ActionAddPhoneNumberToMyPhoneNumbers) object;
            // Key presence is compared before the values, so a stored null and a missing key are
            // not treated as equal.
            if (this.arguments.containsKey("newPhoneNumber") != that.arguments.containsKey("newPhoneNumber")) {
                return false;
            }
            if (getNewPhoneNumber() != null) {
                if (!getNewPhoneNumber().equals(that.getNewPhoneNumber())) {
                    return false;
                }
            } else if (that.getNewPhoneNumber() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: with a null number, result is 31 and the hash is 31 * 31 + actionId, which
            // is 961 plus the resource id.
            int result = (31 * 1) + (getNewPhoneNumber() != null ? getNewPhoneNumber().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        public String toString() {
            return "ActionInternetPackageAddPhoneNumberFragmentToInternetPackageMyPhoneNumbersFragment(actionId=" + getActionId() + "){newPhoneNumber=" + getNewPhoneNumber() + "}";
        }
    }
}
