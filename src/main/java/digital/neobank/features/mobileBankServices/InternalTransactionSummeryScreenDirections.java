/*
 * Builds navigation actions that leave the internal transaction summary screen. One action carries
 * no arguments. The other leads to the transaction PIN screen and keeps its arguments in a map
 * that getArguments copies into a Bundle. toTransactionPinScreen creates that action with type and
 * id set; the setters change it in place and return the same object for chaining. equals and
 * hashCode compare the stored arguments plus the action id.
 */
package digital.neobank.features.mobileBankServices;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class InternalTransactionSummeryScreenDirections {
    private InternalTransactionSummeryScreenDirections() {
    }

    /**
     * Uses a different action id from ToTransactionPinScreen, and passes no arguments.
     */
    public static NavDirections actionToTransactionPinScreen() {
        return new ActionOnlyNavDirections(R.id.action_internalTransactionSummeryScreen);
    }

    public static ToTransactionPinScreen toTransactionPinScreen(String transactionType, long transactionId) {
        return new ToTransactionPinScreen(transactionType, transactionId);
    }

    public static class ToTransactionPinScreen implements NavDirections {
        /**
         * Keyed by argument name. Whether a key is present matters, not only its value:
         * getArguments and equals both test containsKey.
         */
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_internalTransactionSummeryScreen_to_transactionPinScreen;
        }

        /**
         * The null check comes before anything is stored. Every instance therefore holds both
         * transactionType and transactionId, while saveDestination stays absent until its setter
         * runs.
         */
        private ToTransactionPinScreen(String transactionType, long transactionId) {
            this.arguments = new HashMap();
            if (transactionType != null) {
                this.arguments.put("transactionType", transactionType);
                this.arguments.put("transactionId", Long.valueOf(transactionId));
                return;
            }
            throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
        }

        public ToTransactionPinScreen setTransactionType(String transactionType) {
            if (transactionType != null) {
                this.arguments.put("transactionType", transactionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Primitive parameters are boxed, so these setters need no null check.
         */
        public ToTransactionPinScreen setTransactionId(long transactionId) {
            this.arguments.put("transactionId", Long.valueOf(transactionId));
            return this;
        }

        public ToTransactionPinScreen setSaveDestination(boolean saveDestination) {
            this.arguments.put("saveDestination", Boolean.valueOf(saveDestination));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("transactionType")) {
                __result.putString("transactionType", (String) this.arguments.get("transactionType"));
            }
            if (this.arguments.containsKey("transactionId")) {
                __result.putLong("transactionId", ((Long) this.arguments.get("transactionId")).longValue());
            }
            // An unset saveDestination is written as false, so the Bundle always carries all three
            // keys.
            if (this.arguments.containsKey("saveDestination")) {
                __result.putBoolean("saveDestination", ((Boolean) this.arguments.get("saveDestination")).booleanValue());
            } else {
                __result.putBoolean("saveDestination", false);
            }
            return __result;
        }

        public String getTransactionType() {
            return (String) this.arguments.get("transactionType");
        }

        public long getTransactionId() {
            return ((Long) this.arguments.get("transactionId")).longValue();
        }

        /**
         * Call only after setSaveDestination. The map holds no default for this key, so unboxing
         * the missing value throws NullPointerException, whereas getArguments falls back to false.
         */
        public boolean getSaveDestination() {
            return ((Boolean) this.arguments.get("saveDestination")).booleanValue();
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTransactionPinScreen that = (ToTransactionPinScreen) object;
            // Key presence is compared before values. An instance given setSaveDestination(false)
            // is therefore unequal to one never given it, although both produce the same Bundle.
            if (this.arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
                return false;
            }
            if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
                return false;
            }
            if (this.arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId") || getTransactionId() != that.getTransactionId() || this.arguments.containsKey("saveDestination") != that.arguments.containsKey("saveDestination") || (this.arguments.containsKey("saveDestination") && getSaveDestination() != that.getSaveDestination()) || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The long id is folded into an int: 4294967297 becomes 4294967297 ^ 1 = 4294967296,
            // whose low 32 bits are 0. saveDestination adds 1 only when it is present and true, so
            // unset and false hash alike; this still agrees with equals.
            return (((((((getTransactionType() != null ? getTransactionType().hashCode() : 0) + 31) * 31) + ((int) (getTransactionId() ^ (getTransactionId() >>> 32)))) * 31) + (this.arguments.containsKey("saveDestination") && getSaveDestination() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            // saveDestination is read with a plain map get, so an unset value prints as null.
            return "ActionInternalTransactionSummeryScreenToTransactionPinScreen(actionId=" + getActionId() + "){transactionType=" + getTransactionType() + ", transactionId=" + getTransactionId() + ", saveDestination=" + this.arguments.get("saveDestination") + "}";
        }
    }
}
