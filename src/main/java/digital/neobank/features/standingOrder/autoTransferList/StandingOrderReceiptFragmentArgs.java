/*
 * Reads and writes the receipt screen's two arguments, a transaction id string and an
 * isFromTransaction flag, from either a Bundle or a SavedStateHandle. Both factories always store
 * both keys, using an empty id and false when a key is absent. They throw IllegalArgumentException
 * for an id that is present but null. The getters therefore cast without a missing-key branch.
 * toBundle and toSavedStateHandle write the same keys back with the same defaults that
 * ActionToReceipt.getArguments supplies on the sending side.
 */
package digital.neobank.features.standingOrder.autoTransferList;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class StandingOrderReceiptFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private StandingOrderReceiptFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private StandingOrderReceiptFragmentArgs(HashMap argumentsMap) {
        // Copies the entries so that this instance owns its own map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static StandingOrderReceiptFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        StandingOrderReceiptFragmentArgs __result = new StandingOrderReceiptFragmentArgs();
        // A key that is present with a null value is rejected below, whereas an absent key simply
        // yields "".
        if (savedStateHandle.contains("transactionId")) {
            String transactionId = savedStateHandle.get("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", "");
        }
        if (savedStateHandle.contains("isFromTransaction")) {
            // The stored value is unboxed to a primitive boolean on assignment.
            boolean isFromTransaction = savedStateHandle.get("isFromTransaction");
            __result.arguments.put("isFromTransaction", isFromTransaction);
        } else {
            // Defaults to false, matching the default used by the sending action.
            __result.arguments.put("isFromTransaction", false);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static StandingOrderReceiptFragmentArgs fromBundle(
            @NonNull Bundle bundle) {
        StandingOrderReceiptFragmentArgs __result = new StandingOrderReceiptFragmentArgs();
        // The id's presence is checked through CoreUiHelpers.hasBundleKey, while the flag below
        // uses Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(StandingOrderReceiptFragmentArgs.class, bundle, "transactionId")) {
            // Bundle.getString yields null when the mapped value is null or is not a String, and
            // the next check turns that into an exception.
            String transactionId = bundle.getString("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", "");
        }
        if (bundle.containsKey("isFromTransaction")) {
            // getBoolean reads the flag that containsKey has just confirmed is present.
            boolean isFromTransaction = bundle.getBoolean("isFromTransaction");
            __result.arguments.put("isFromTransaction", isFromTransaction);
        } else {
            __result.arguments.put("isFromTransaction", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromTransaction() {
        return (boolean) arguments.get("isFromTransaction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionId() {
        // Never null once a factory has built the instance, because the factories store "" or a
        // checked non-null string.
        return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branches repeat the factories' defaults, so toBundle followed by fromBundle
        // returns an equal instance.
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

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // The keys written here are the same ones fromSavedStateHandle reads, so the two methods
        // round-trip.
        if (arguments.containsKey("transactionId")) {
            String transactionId = (String) arguments.get("transactionId");
            __result.set("transactionId", transactionId);
        } else {
            __result.set("transactionId", "");
        }
        if (arguments.containsKey("isFromTransaction")) {
            boolean isFromTransaction = (boolean) arguments.get("isFromTransaction");
            __result.set("isFromTransaction", isFromTransaction);
        } else {
            __result.set("isFromTransaction", false);
        }
        return __result;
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
        StandingOrderReceiptFragmentArgs that = (StandingOrderReceiptFragmentArgs) object;
        // Key presence is compared before values, although every instance built by a factory has
        // both keys.
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        // Null-safe comparison, kept even though the factories never store a null id.
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (arguments.containsKey("isFromTransaction") != that.arguments.containsKey("isFromTransaction")) {
            return false;
        }
        if (getIsFromTransaction() != that.getIsFromTransaction()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked value: with the id "" (hash 0) and the flag false, result is 31 * (31 * 1 + 0) +
        // 0 = 961.
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getIsFromTransaction() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the id and the flag through their getters, which cast the stored values.
        return "StandingOrderReceiptFragmentArgs{"
                + "transactionId=" + getTransactionId()
                + ", isFromTransaction=" + getIsFromTransaction()
                + "}";
    }
}
