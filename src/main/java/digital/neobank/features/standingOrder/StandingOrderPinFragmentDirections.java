/*
 * Builds navigation directions away from the standing-order PIN screen.
 * actionToStandingOrderReceipt returns an empty ActionToStandingOrderReceipt, which callers fill
 * through chained setters before navigating. actionToStandingOrderReceiptNav returns a fixed
 * action with no arguments. The receipt action keeps its arguments in a map and builds a Bundle
 * only when getArguments is called, supplying defaults for any key never set.
 */
package digital.neobank.features.standingOrder;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class StandingOrderPinFragmentDirections {
    /**
     * The constructor is private, so the class serves only as a holder of static factories.
     */
    private StandingOrderPinFragmentDirections() {
    }

    @NonNull
    public static StandingOrderPinFragmentDirections.ActionToStandingOrderReceipt actionToStandingOrderReceipt(
            ) {
        // Starts with no arguments set. Both setters return this instance, so calls can be
        // chained.
        return new StandingOrderPinFragmentDirections.ActionToStandingOrderReceipt();
    }

    @NonNull
    public static NavDirections actionToStandingOrderReceiptNav() {
        // ActionOnlyNavDirections carries just the action id and an empty argument set.
        return new ActionOnlyNavDirections(R.id.actionToStandingOrderReceiptNav);
    }

    @SuppressWarnings("unchecked")
    public static class ActionToStandingOrderReceipt implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToStandingOrderReceipt() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public StandingOrderPinFragmentDirections.ActionToStandingOrderReceipt setTransactionId(
                @NonNull String transactionId) {
            {
                // @NonNull does not stop a null at run time, so this check is what rejects it.
                if (transactionId == null) {
                    throw new IllegalArgumentException(
                            "Argument \"transactionId\" is marked as non-null but was passed a null value.");
                }
                this.arguments.put("transactionId", transactionId);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public StandingOrderPinFragmentDirections.ActionToStandingOrderReceipt setIsFromTransaction(
                boolean isFromTransaction) {
            {
                // Calling a setter again replaces the earlier value under the same key.
                this.arguments.put("isFromTransaction", isFromTransaction);
            }
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Example: after only setTransactionId("42"), the Bundle holds transactionId "42" and
            // isFromTransaction false. With nothing set, it holds an empty transactionId and
            // false.
            if (arguments.containsKey("transactionId")) {
                String transactionId = (String) arguments.get("transactionId");
                __result.putString("transactionId", transactionId);
            } else {
                __result.putString("transactionId", "");
            }
            if (arguments.containsKey("isFromTransaction")) {
                boolean isFromTransaction = (boolean) arguments.get("isFromTransaction");
                __result.putBoolean("isFromTransaction", isFromTransaction);
            } else {
                __result.putBoolean("isFromTransaction", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id is fixed for the class, so every instance navigates along the same action.
            return R.id.actionStandingOrderTransactionPinFragmentToStandingBorderReceiptFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromTransaction() {
            return (boolean) arguments.get("isFromTransaction");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTransactionId() {
            return (String) arguments.get("transactionId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            StandingOrderPinFragmentDirections.ActionToStandingOrderReceipt that = (StandingOrderPinFragmentDirections.ActionToStandingOrderReceipt) object;
            if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
                return false;
            }
            if (arguments.containsKey("isFromTransaction") != that.arguments.containsKey("isFromTransaction")) {
                return false;
            }
            if (getIsFromTransaction() != that.getIsFromTransaction()) {
                return false;
            }
            // The action id is compared too, even though it is constant for this class, which
            // keeps equals in step with hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
            result = 31 * result + (getIsFromTransaction() ? 1 : 0);
            // Example: transactionId "abc" (hash 96354) and isFromTransaction true give 31 + 96354
            // = 96385. Next, 31 * 96385 + 1 = 2987936. Finally, 31 * 2987936 = 92626016 plus the
            // action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStandingOrderTransactionPinFragmentToStandingBorderReceiptFragment("
                    + "actionId=" + getActionId()
                    + "){transactionId=" + getTransactionId()
                    + ", isFromTransaction=" + getIsFromTransaction()
                    + "}";
        }
    }
}
