/*
 * Builds the navigation action from the car-services inquiry payment screen to the transaction PIN
 * screen. The action starts with no arguments. setStage and setIsGroupPayment store optional
 * values in its map and return the same object for chaining, and getArguments writes them out,
 * filling an unset stage with an empty string and an unset flag with false. The stage travels
 * under the key Stage with a capital S, unlike the lowercase stage key used by the payment
 * screen's own arguments.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CarServicesInquiryPaymentFragmentDirections {
    private CarServicesInquiryPaymentFragmentDirections() {
    }

    @NonNull
    public static ActionToCarServiceTransactionPinFragment actionToCarServiceTransactionPinFragment() {
        return new ActionToCarServiceTransactionPinFragment();
    }

    public static class ActionToCarServiceTransactionPinFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Starts with an empty map: every argument here is optional and is added later through the
         * setters.
         */
        private ActionToCarServiceTransactionPinFragment() {
            this.arguments = new HashMap();
        }

        @Override
        public int getActionId() {
            return R.id.actionToTransactionPinFragment;
        }

        public boolean getIsGroupPayment() {
            return ((Boolean) this.arguments.get("isGroupPayment")).booleanValue();
        }

        @NonNull
        public String getStage() {
            return (String) this.arguments.get("Stage");
        }

        /**
         * Compares the presence and value of Stage, then isGroupPayment, then the action id,
         * returning false at the first difference.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCarServiceTransactionPinFragment actionToCarServiceTransactionPinFragment = (ActionToCarServiceTransactionPinFragment) object;
            if (this.arguments.containsKey("Stage") != actionToCarServiceTransactionPinFragment.arguments.containsKey("Stage")) {
                return false;
            }
            if (getStage() == null ? actionToCarServiceTransactionPinFragment.getStage() == null : getStage().equals(actionToCarServiceTransactionPinFragment.getStage())) {
                return this.arguments.containsKey("isGroupPayment") == actionToCarServiceTransactionPinFragment.arguments.containsKey("isGroupPayment") && getIsGroupPayment() == actionToCarServiceTransactionPinFragment.getIsGroupPayment() && getActionId() == actionToCarServiceTransactionPinFragment.getActionId();
            }
            return false;
        }

        /**
         * Folds Stage, the flag as 1 or 0, and the action id with multiplier 31. With Stage
         * hashing to 0 and the flag true, the sum is ((0 + 31) * 31 + 1) * 31 = 29822, plus the
         * action id.
         */
        @Override
        public int hashCode() {
            return (((((getStage() != null ? getStage().hashCode() : 0) + 31) * 31) + (getIsGroupPayment() ? 1 : 0)) * 31) + getActionId();
        }

        @NonNull
        public ActionToCarServiceTransactionPinFragment setIsGroupPayment(boolean z3) {
            this.arguments.put("isGroupPayment", Boolean.valueOf(z3));
            return this;
        }

        /**
         * Rejects null with IllegalArgumentException, so a stored Stage value is never null.
         */
        @NonNull
        public ActionToCarServiceTransactionPinFragment setStage(@NonNull String str) {
            if (str != null) {
                this.arguments.put("Stage", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"Stage\" is marked as non-null but was passed a null value.");
        }

        /**
         * Always writes both keys, so the receiving screen finds Stage and isGroupPayment even
         * when neither setter was called.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("Stage")) {
                bundle.putString("Stage", (String) this.arguments.get("Stage"));
            } else {
                bundle.putString("Stage", "");
            }
            if (this.arguments.containsKey("isGroupPayment")) {
                bundle.putBoolean("isGroupPayment", ((Boolean) this.arguments.get("isGroupPayment")).booleanValue());
            } else {
                bundle.putBoolean("isGroupPayment", false);
            }
            return bundle;
        }

        @Override
        public String toString() {
            return "ActionCarServicesInquiryPaymentFragmentToCarServiceTransactionPinFragment(actionId=" + getActionId() + "){Stage=" + getStage() + ", isGroupPayment=" + getIsGroupPayment() + "}";
        }
    }
}
