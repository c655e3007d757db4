/*
 * Builds the navigation directions that leave the rejected-reasons screen: the shared global
 * biometric action and an action to reset-PIN step 1 carrying a required "id" string. The nested
 * action stores id in a map, rejects null, and rebuilds a Bundle on each getArguments call. It
 * targets R.id.actionRejectedReasonsToResetPinStep1, and because equals compares classes, it never
 * equals the similar action built from ProfileForgetPinTransactionFragmentDirections, even with
 * the same id.
 */
package digital.neobank.features.profile.pin.forget;

import app.resources2.BiometricDirections;
import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileForgetPinTransactionRejectedReasonsFragmentDirections {

    private ProfileForgetPinTransactionRejectedReasonsFragmentDirections() {
    }

    /**
     * Hands back the same global biometric action as the other directions class, so both screens
     * open the same destination.
     */
    public static BiometricDirections.ActionGlobalBiometric openGlobalPinAction() {
        return BiometricDirections.actionBiometric();
    }

    /**
     * The id must be non-null, or the constructor throws IllegalArgumentException.
     */
    public static ProfileForgetPinRejectedReasonsToResetPinStep1Action toResetPinStep1Action(String str) {
        return new ProfileForgetPinRejectedReasonsToResetPinStep1Action(str);
    }

    public static class ProfileForgetPinRejectedReasonsToResetPinStep1Action implements NavDirections {
        private final HashMap arguments;

        private ProfileForgetPinRejectedReasonsToResetPinStep1Action(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Checking before the put means a rejected call leaves no partial entry in the map.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("id", str);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Always true after construction, so the returned Bundle always contains "id".
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionRejectedReasonsToResetPinStep1;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ProfileForgetPinRejectedReasonsToResetPinStep1Action profileForgetPinRejectedReasonsToResetPinStep1Action = (ProfileForgetPinRejectedReasonsToResetPinStep1Action) obj;
            if (this.arguments.containsKey("id") != profileForgetPinRejectedReasonsToResetPinStep1Action.arguments.containsKey("id")) {
                return false;
            }
            // Equal only when both the id strings and the action resource ids match.
            if (getId() == null ? profileForgetPinRejectedReasonsToResetPinStep1Action.getId() == null : getId().equals(profileForgetPinRejectedReasonsToResetPinStep1Action.getId())) {
                return getActionId() == profileForgetPinRejectedReasonsToResetPinStep1Action.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: id "b" (hash 98) gives (98 + 31) * 31 + actionId, that is 3999 + actionId.
            return (((getId() != null ? getId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        /**
         * Replaces the id and returns this for chaining; null is rejected as in the constructor.
         */
        public ProfileForgetPinRejectedReasonsToResetPinStep1Action setId(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", str);
            return this;
        }

        public String toString() {
            return "ActionProfileForgetPinTransactionRejectedReasonsFragmentToProfileResetTransactionPinStep1Fragment(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }
}
