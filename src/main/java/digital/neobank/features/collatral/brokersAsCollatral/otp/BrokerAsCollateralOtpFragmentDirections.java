/*
 * Creates the two navigation actions reachable from the broker-as-collateral OTP screen: each
 * factory method returns a fresh action whose single optional string argument, statusDescription,
 * is set through a chained setter. Each action reports a fixed id from R.id, turns its argument
 * into a Bundle for the navigator, and compares and hashes by argument and id so that equal
 * requests count as equal. Callers obtain an action, optionally call setStatusDescription, then
 * pass it on; leaving the setter out yields an empty string in the Bundle.
 */
package digital.neobank.features.collatral.brokersAsCollatral.otp;


import digital.neobank.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BrokerAsCollateralOtpFragmentDirections {
    /**
     * Private constructor, so the class is used only through its static factory methods.
     */
    private BrokerAsCollateralOtpFragmentDirections() {
    }

    /**
     * Returns a new CompletedFragmentAction on every call, with no argument stored until
     * setStatusDescription is called.
     */
    public static CompletedFragmentAction actionToCompletedFragment() {
        return new CompletedFragmentAction();
    }

    public static RejectedFragmentAction actionToRejectedFragment() {
        return new RejectedFragmentAction();
    }

    public static class CompletedFragmentAction
            implements NavDirections {
        /**
         * Holds argument values by name; the key is present only once setStatusDescription has
         * stored it, which equals and getArguments both test.
         */
        private final HashMap arguments = new HashMap();

        private CompletedFragmentAction() {
        }

        /**
         * Returns null when the setter has not been called, unlike getArguments, which substitutes
         * an empty string.
         */
        public String getStatusDescription() {
            return (String) this.arguments.get("statusDescription");
        }

        /**
         * Rejects null with IllegalArgumentException and returns this so the call can be chained
         * right after the factory method.
         */
        public CompletedFragmentAction setStatusDescription(String string) {
            if (string == null) {
                throw new IllegalArgumentException("Argument \"statusDescription\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("statusDescription", string);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            CompletedFragmentAction completedFragmentAction = (CompletedFragmentAction) object;
            // Key presence is compared first, so an action never given a description differs from
            // one given any value, even the empty string.
            if (this.arguments.containsKey("statusDescription") != completedFragmentAction.arguments.containsKey("statusDescription")) {
                return false;
            }
            if (this.getStatusDescription() != null ? !this.getStatusDescription().equals(completedFragmentAction.getStatusDescription()) : completedFragmentAction.getStatusDescription() != null) {
                return false;
            }
            return this.getActionId() == completedFragmentAction.getActionId();
        }

        @Override
        public int hashCode() {
            // An unset description counts as 0: for example, such an action hashes to (0 + 31) *
            // 31 + actionId, that is 961 plus the id.
            return ((this.getStatusDescription() != null ? this.getStatusDescription().hashCode() : 0) + 31) * 31 + this.getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A missing description is sent as an empty string, so the destination always finds
            // the key in the Bundle.
            if (this.arguments.containsKey("statusDescription")) {
                bundle.putString("statusDescription", (String) this.arguments.get("statusDescription"));
            } else {
                bundle.putString("statusDescription", "");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Fixed id for this action; equals and hashCode both include it.
            return R.id.resourceIdS2;
        }

        @Override
        public String toString() {
            return "ActionBrokerAsCollateralOtpFragmentToBrokerAsCollateralCompletedFragment(actionId=" + this.getActionId() + "){statusDescription=" + this.getStatusDescription() + "}";
        }
    }

    /**
     * Same structure and rules as CompletedFragmentAction, differing only in the action id it
     * reports and its toString text.
     */
    public static class RejectedFragmentAction
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        private RejectedFragmentAction() {
        }

        public String getStatusDescription() {
            return (String) this.arguments.get("statusDescription");
        }

        public RejectedFragmentAction setStatusDescription(String string) {
            if (string == null) {
                throw new IllegalArgumentException("Argument \"statusDescription\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("statusDescription", string);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            RejectedFragmentAction rejectedFragmentAction = (RejectedFragmentAction) object;
            if (this.arguments.containsKey("statusDescription") != rejectedFragmentAction.arguments.containsKey("statusDescription")) {
                return false;
            }
            if (this.getStatusDescription() != null ? !this.getStatusDescription().equals(rejectedFragmentAction.getStatusDescription()) : rejectedFragmentAction.getStatusDescription() != null) {
                return false;
            }
            return this.getActionId() == rejectedFragmentAction.getActionId();
        }

        @Override
        public int hashCode() {
            // Same formula as the completed action: an unset description gives 961 plus this
            // action's id.
            return ((this.getStatusDescription() != null ? this.getStatusDescription().hashCode() : 0) + 31) * 31 + this.getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("statusDescription")) {
                bundle.putString("statusDescription", (String) this.arguments.get("statusDescription"));
            } else {
                // Missing description becomes an empty string here too, keeping the Bundle shape
                // identical for both actions.
                bundle.putString("statusDescription", "");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.resourceIdT2;
        }

        @Override
        public String toString() {
            return "ActionBrokerAsCollateralOtpFragmentToBrokerAsCollateralRejectedFragment(actionId=" + this.getActionId() + "){statusDescription=" + this.getStatusDescription() + "}";
        }
    }
}
