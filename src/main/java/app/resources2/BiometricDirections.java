/*
 * Builds navigation directions for the biometric action, carrying one optional boolean flag. The
 * flag enters a private map only when setEnableBioMetric runs. getArguments writes it into a
 * Bundle with false as the default, and the getter also reads false when the flag is unset.
 */
package app.resources2;

import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BiometricDirections {
    private BiometricDirections() {
    }

    public static ActionGlobalBiometric actionBiometric() {
        return new ActionGlobalBiometric();
    }

    public static class ActionGlobalBiometric implements NavDirections {
        private final HashMap arguments;

        private ActionGlobalBiometric() {
            arguments = new HashMap();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // The Bundle always contains enableBioMetric, so an explicit false and a never-set
            // flag produce identical Bundles.
            Bundle __result = new Bundle();
            if (arguments.containsKey("enableBioMetric")) {
                boolean enableBioMetric = (Boolean) arguments.get("enableBioMetric");
                __result.putBoolean("enableBioMetric", enableBioMetric);
            } else {
                __result.putBoolean("enableBioMetric", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionBiometric;
        }

        /**
         * Returns false until the flag is set; equals, hashCode and toString call it too.
         */
        public boolean isEnableBioMetric() {
            Boolean value = (Boolean) arguments.get("enableBioMetric");
            return value != null && value;
        }

        /**
         * The primitive is autoboxed into the map, and repeated calls overwrite it. No null check
         * is possible or needed.
         */
        public ActionGlobalBiometric setEnableBioMetric(boolean enableBioMetric) {
            this.arguments.put("enableBioMetric", enableBioMetric);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalBiometric that = (ActionGlobalBiometric) object;
            // Presence is compared first, then the value, which reads false when both are unset.
            if (arguments.containsKey("enableBioMetric") != that.arguments.containsKey("enableBioMetric")) {
                return false;
            }
            // Because presence is checked above, an explicit false and an unset flag are unequal
            // even though they hash the same.
            if (isEnableBioMetric() != that.isEnableBioMetric()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // True adds 1, and false or unset adds 0. Set to true, the hash is 31 × 32 + actionId
            // = 992 + actionId; otherwise it is 961 + actionId.
            result = 31 * result + (isEnableBioMetric() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalBiometric(actionId=" + getActionId() + "){" +
                    "enableBioMetric=" + isEnableBioMetric() +
                    "}";
        }
    }
}
