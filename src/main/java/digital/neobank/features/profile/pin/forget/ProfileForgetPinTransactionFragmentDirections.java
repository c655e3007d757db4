/*
 * Builds the navigation directions that leave ProfileForgetPinTransactionFragment: the shared
 * biometric action, two argument-free actions to the state and rejected-reasons screens, and an
 * action to reset-PIN step 1 that carries a required "id" string. The nested action keeps id in a
 * map, rejects null both at construction and in setId, and copies it into a new Bundle each time
 * getArguments runs. Its equality and hash combine the id with the action's resource id.
 */
package digital.neobank.features.profile.pin.forget;

import app.resources2.BiometricDirections;
import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProfileForgetPinTransactionFragmentDirections {

    private ProfileForgetPinTransactionFragmentDirections() {
    }

    /**
     * Returns the global biometric action from BiometricDirections as is, so this screen uses the
     * same action as other screens.
     */
    public static BiometricDirections.ActionGlobalBiometric openGlobalPinAction() {
        return BiometricDirections.actionBiometric();
    }

    public static NavDirections toPinStateFragment() {
        return new ActionOnlyNavDirections(R.id.actionForgetPinToState);
    }

    /**
     * A null str makes the constructor throw IllegalArgumentException.
     */
    public static ProfileForgetPinToResetPinStep1Action toResetPinStep1Action(String str) {
        return new ProfileForgetPinToResetPinStep1Action(str);
    }

    public static NavDirections toRejectedReasonsFragment() {
        return new ActionOnlyNavDirections(R.id.actionForgetPinToRejectedReasons);
    }

    public static class ProfileForgetPinToResetPinStep1Action implements NavDirections {
        private final HashMap arguments;

        private ProfileForgetPinToResetPinStep1Action(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("id", str);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Because the constructor always stores id, this branch always runs and the Bundle
            // always carries it.
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionForgetPinToResetPinStep1;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ProfileForgetPinToResetPinStep1Action profileForgetPinToResetPinStep1Action = (ProfileForgetPinToResetPinStep1Action) obj;
            if (this.arguments.containsKey("id") != profileForgetPinToResetPinStep1Action.arguments.containsKey("id")) {
                return false;
            }
            // Ids are compared first; the action ids are compared only when the ids match.
            if (getId() == null ? profileForgetPinToResetPinStep1Action.getId() == null : getId().equals(profileForgetPinToResetPinStep1Action.getId())) {
                return getActionId() == profileForgetPinToResetPinStep1Action.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Example: id "a" (hash 97) gives (97 + 31) * 31 + actionId, that is 3968 + actionId.
            return (((getId() != null ? getId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        /**
         * Returns this so calls can be chained; rejecting null keeps id non-null at all times.
         */
        public ProfileForgetPinToResetPinStep1Action setId(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", str);
            return this;
        }

        public String toString() {
            return "ActionProfileForgetPinTransactionFragmentToProfileResetTransactionPinStep1Fragment(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }
}
