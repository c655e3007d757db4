/*
 * Builds the navigation action from the not-done details screen to the standing-order transaction
 * PIN screen. actionToTransactionPin returns a fresh, empty action whose chainable setters fill a
 * private argument map. getArguments turns that map into a bundle, using false and the empty
 * string for any argument not set. The action id is a fixed resource constant, and equals,
 * hashCode and toString combine it with both arguments.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class StandingOrderAutoTransferNotDoneDetailsFragmentDirections {
    /**
     * The private constructor keeps this class a holder for the static factory method.
     */
    private StandingOrderAutoTransferNotDoneDetailsFragmentDirections() {
    }

    @NonNull
    public static ActionToStandingOrderTransactionPinFragment actionToTransactionPin() {
        return new ActionToStandingOrderTransactionPinFragment();
    }

    public static class ActionToStandingOrderTransactionPinFragment implements NavDirections {
        /**
         * Starts empty; a key appears only once its setter is called.
         */
        private final HashMap<String, Object> argumentsMap = new HashMap<>();

        private ActionToStandingOrderTransactionPinFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToStandingOrderTransactionPinFragment setIsFromTransactions(
                boolean isFromTransactions) {
            // Returns this so that setter calls can be chained onto the factory result.
            argumentsMap.put("isFromTransactions", isFromTransactions);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToStandingOrderTransactionPinFragment setTransactionId(
                @NonNull String transactionId) {
            // Rejects null explicitly, since the annotation by itself does not stop a null from
            // being passed at runtime.
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            argumentsMap.put("transactionId", transactionId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToStandingOrderTransactionPinFragment that = (ActionToStandingOrderTransactionPinFragment) object;
            // Equality also compares whether each argument was set at all. An action with
            // isFromTransactions set to false therefore differs from one where it was never set.
            if (argumentsMap.containsKey("isFromTransactions") != that.argumentsMap.containsKey("isFromTransactions")) {
                return false;
            }
            if (getIsFromTransactions() != that.getIsFromTransactions()) {
                return false;
            }
            if (argumentsMap.containsKey("transactionId") != that.argumentsMap.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Combines the flag as 1 or 0, the id's hash and the action id with the multiplier 31,
            // covering the same fields equals checks.
            __result = 31 * __result + (getIsFromTransactions() ? 1 : 0);
            __result = 31 * __result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unset arguments are written with defaults, false and the empty string, so the
            // destination receives both keys.
            if (argumentsMap.containsKey("isFromTransactions")) {
                boolean isFromTransactions = (boolean) argumentsMap.get("isFromTransactions");
                __result.putBoolean("isFromTransactions", isFromTransactions);
            } else {
                __result.putBoolean("isFromTransactions", false);
            }
            if (argumentsMap.containsKey("transactionId")) {
                String transactionId = (String) argumentsMap.get("transactionId");
                __result.putString("transactionId", transactionId);
            } else {
                __result.putString("transactionId", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This is the fixed resource id of the navigation action, and equals and hashCode
            // include it.
            return R.id.action_StandingOrderAutoTransferNotDoneDetailsFragment_to_StandingOrderTransactionPinFragment;
        }

        public boolean getIsFromTransactions() {
            return (boolean) argumentsMap.get("isFromTransactions");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTransactionId() {
            return (String) argumentsMap.get("transactionId");
        }

        @Override
        public String toString() {
            return "ActionStandingOrderAutoTransferNotDoneDetailsFragmentToStandingOrderTransactionPinFragment(actionId="
                    + getActionId() + "){" + "isFromTransactions=" + getIsFromTransactions()
                    + ", transactionId=" + getTransactionId() + "}";
        }
    }
}
