/*
 * Builds navigation directions that leave the address type selection screen: an argument-free
 * action, a step screen action carrying mainStep and subStep, and the global address form action.
 * The step screen action records only the steps set through its setters in a map. getArguments
 * always emits both keys and substitutes 2 for mainStep and 1 for subStep when they were not set.
 */
package digital.neobank.features.openAccount.identityInfo;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.AddressFormDirections;
import digital.neobank.R;

import java.util.HashMap;

public class AddressTypeSelectionDirections {
    private AddressTypeSelectionDirections() {
    }

    /**
     * These action-only directions have their own action id and produce an empty arguments bundle.
     */
    public static NavDirections toStepScreen() {
        return new ActionOnlyNavDirections(R.id.actionFromAddressTypeSelection);
    }

    public static ActionAddressTypeSelectionToStepScreen toStepScreenWithDefaults() {
        return new ActionAddressTypeSelectionToStepScreen(0);
    }

    /**
     * Delegates to the address form's global action, so its arguments and equality follow that
     * type rather than this class.
     */
    public static AddressFormDirections.ActionGlobalAddressForm stepScreenArgs() {
        return AddressFormDirections.actionAddressForm();
    }

    public static class ActionAddressTypeSelectionToStepScreen implements NavDirections {
        /**
         * Holds only the values set through the setters, keyed by the same names the Bundle uses.
         */
        private final HashMap arguments;

        // The int argument is ignored; it only exposes the private constructor.
        public ActionAddressTypeSelectionToStepScreen(int ignored) {
            this();
        }

        private ActionAddressTypeSelectionToStepScreen() {
            this.arguments = new HashMap();
        }

        @Override
        public int getActionId() {
            return R.id.actionAddressTypeSelectionToStepScreen;
        }

        public int getMainStep() {
            return (Integer) this.arguments.get("mainStep");
        }

        public int getSubStep() {
            return (Integer) this.arguments.get("subStep");
        }

        public ActionAddressTypeSelectionToStepScreen setMainStep(int mainStep) {
            // Storing the key records that mainStep was set explicitly, and equals compares that
            // fact separately from the value.
            this.arguments.put("mainStep", Integer.valueOf(mainStep));
            return this;
        }

        public ActionAddressTypeSelectionToStepScreen setSubStep(int subStep) {
            this.arguments.put("subStep", Integer.valueOf(subStep));
            // Returns this so calls chain, for example setMainStep(3).setSubStep(1).
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A missing key yields the default 2 here, and subStep below defaults to 1, so the
            // destination always receives both values.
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
                    ActionAddressTypeSelectionToStepScreen that = (ActionAddressTypeSelectionToStepScreen) other;

                    // Two instances match only when each step is set on both or on neither, the
                    // set values agree and the action ids are equal.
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
            // With mainStep 3 and subStep 1 set, this gives ((3 + 31) * 31 + 1) * 31 + actionId =
            // 32705 + actionId.
            return (((this.getMainStep() + 0x1F) * 0x1F + this.getSubStep()) * 0x1F) + this.getActionId();
        }

        @Override
        public String toString() {
            return "ActionAddressTypeSelectionToStepScreen(actionId=" + this.getActionId() + "){mainStep=" + this.getMainStep() + ", subStep=" + this.getSubStep() + "}";
        }
    }
}
