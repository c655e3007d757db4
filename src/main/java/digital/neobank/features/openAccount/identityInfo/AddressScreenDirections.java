/*
 * Builds navigation directions that leave the address screen: a plain action with no arguments, a
 * step screen action that carries a main step and a sub step, and a shortcut to the global address
 * form directions. The step screen action keeps only the values set through its setters in a map.
 * It fills in defaults of 2 for mainStep and 1 for subStep both when a getter is read and when the
 * Bundle is built, so callers may set neither, one or both values before navigating.
 */
package digital.neobank.features.openAccount.identityInfo;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressFormDirections;
import digital.neobank.R;

import java.util.HashMap;

public class AddressScreenDirections {
    private AddressScreenDirections() {
    }

    /**
     * Uses a different action id from the step screen action below, and as an action-only
     * direction it puts nothing in its arguments bundle.
     */
    public static NavDirections toStepScreen() {
        return new ActionOnlyNavDirections(R.id.actionFromAddressScreen);
    }

    /**
     * Starts with no arguments set, so getArguments() fills in mainStep 2 and subStep 1 unless the setters
     * are called.
     */
    public static ActionAddressScreenToStepScreen toStepScreenWithDefaults() {
        return new ActionAddressScreenToStepScreen(0);
    }

    /**
     * Returns the address form's own global action rather than a type of this class, so its
     * arguments and equality follow that type.
     */
    public static AddressFormDirections.ActionGlobalAddressForm stepScreenArgs() {
        return AddressFormDirections.actionAddressForm();
    }

    /**
     * Arguments live in a map so getArguments() can tell an unset value apart from an explicit one.
     */
    public static class ActionAddressScreenToStepScreen implements NavDirections {
        private final HashMap arguments;

        // The int argument is ignored; it only exposes the private constructor.
        public ActionAddressScreenToStepScreen(int ignored) {
            this();
        }

        private ActionAddressScreenToStepScreen() {
            this.arguments = new HashMap();
        }

        @Override
        public int getActionId() {
            return R.id.actionAddressScreenToStepScreen;
        }

        /**
         * Returns the default 2 if mainStep was never set, matching getArguments(). equals, hashCode
         * and toString call this getter, so they also work on a fresh instance.
         */
        public int getMainStep() {
            return this.arguments.containsKey("mainStep") ? (Integer) this.arguments.get("mainStep") : 2;
        }

        public int getSubStep() {
            // Follows the same pattern as getMainStep with a default of 1, so a fresh instance
            // reports subStep 1.
            return this.arguments.containsKey("subStep") ? (Integer) this.arguments.get("subStep") : 1;
        }

        public ActionAddressScreenToStepScreen setMainStep(int mainStep) {
            // Storing the boxed value marks mainStep as explicitly set, and equals then treats the
            // instance differently even when the value is the default 2.
            this.arguments.put("mainStep", Integer.valueOf(mainStep));
            // Returns this so setters can be chained, for example setMainStep(3).setSubStep(2).
            return this;
        }

        public ActionAddressScreenToStepScreen setSubStep(int subStep) {
            this.arguments.put("subStep", Integer.valueOf(subStep));
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Both keys are always written, so the destination can read mainStep and subStep even
            // when no setter was called; for a fresh instance the bundle holds 2 and 1.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("mainStep")) {
                bundle.putInt("mainStep", (Integer) this.arguments.get("mainStep"));
            } else {
                bundle.putInt("mainStep", 2);
            }

            if (this.arguments.containsKey("subStep")) {
                bundle.putInt("subStep", (Integer) this.arguments.get("subStep"));
            } else {
                bundle.putInt("subStep", 1);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            boolean result = true;
            if (this != other) {
                if (other != null && this.getClass() == other.getClass()) {
                    ActionAddressScreenToStepScreen that = (ActionAddressScreenToStepScreen) other;

                    // Presence is compared before the value, so an instance given setMainStep(2)
                    // and a fresh one are unequal, although both report mainStep 2 and produce
                    // identical bundles.
                    if (this.arguments.containsKey("mainStep") != that.arguments.containsKey("mainStep")) {
                        return false;
                    }

                    if (this.getMainStep() != that.getMainStep()) {
                        return false;
                    }

                    if (this.arguments.containsKey("subStep") != that.arguments.containsKey("subStep")) {
                        return false;
                    }

                    if (this.getSubStep() != that.getSubStep()) {
                        return false;
                    }

                    // Both sides return the same constant action id, so once the classes match
                    // this check does not change the result.
                    if (this.getActionId() != that.getActionId()) {
                        result = false;
                    }

                    return result;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the reported values with defaults included, so equal instances hash alike.
            // With defaults 2 and 1 this is ((2 + 31) * 31 + 1) * 31 + actionId = 31744 +
            // actionId. Presence is not hashed, so set-to-default and unset instances share a
            // hash, which the equals contract allows.
            return (((this.getMainStep() + 0x1F) * 0x1F + this.getSubStep()) * 0x1F) + this.getActionId();
        }

        @Override
        public String toString() {
            return "ActionAddressScreenToStepScreen(actionId=" + this.getActionId() + "){mainStep=" + this.getMainStep() + ", subStep=" + this.getSubStep() + "}";
        }
    }
}
