/*
 * Holds the two navigation arguments of the standing-order PIN screen in a map keyed by argument
 * name: a boolean isFromTransactions and a non-null transactionId. Instances come only from
 * fromBundle or fromSavedStateHandle, which always store both keys and use false and an empty
 * string when a key is absent. toBundle and toSavedStateHandle write the values back under the
 * same names, and equals, hashCode and toString work on the getter values.
 */
package digital.neobank.features.standingOrder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class StandingOrderPinFragmentArgs implements NavArgs {
    /**
     * The raw map holds one Boolean and one String, which the getters read back through unchecked
     * casts.
     */
    private final HashMap arguments = new HashMap();

    private StandingOrderPinFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private StandingOrderPinFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static StandingOrderPinFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // A missing isFromTransactions becomes false, so the boolean getter still has a value to
        // unbox.
        StandingOrderPinFragmentArgs __result = new StandingOrderPinFragmentArgs();
        if (savedStateHandle.contains("isFromTransactions")) {
            boolean isFromTransactions = (boolean) savedStateHandle.get("isFromTransactions");
            __result.arguments.put("isFromTransactions", isFromTransactions);
        } else {
            __result.arguments.put("isFromTransactions", false);
        }
        if (savedStateHandle.contains("transactionId")) {
            // If the key is present with a null value, this throws IllegalArgumentException. If
            // the key is missing, the value falls back to an empty string. Present-but-null and
            // absent are therefore handled differently.
            String transactionId = (String) savedStateHandle.get("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException(
                        "Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static StandingOrderPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StandingOrderPinFragmentArgs __result = new StandingOrderPinFragmentArgs();
        // Presence of the boolean is checked through CoreUiHelpers.hasBundleKey, while
        // transactionId is checked with Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(StandingOrderPinFragmentArgs.class,bundle,"isFromTransactions")) {
            boolean isFromTransactions = bundle.getBoolean("isFromTransactions");
            __result.arguments.put("isFromTransactions", isFromTransactions);
        } else {
            __result.arguments.put("isFromTransactions", false);
        }
        if (bundle.containsKey("transactionId")) {
            // Same rule as fromSavedStateHandle: a key present with null throws, and an absent key
            // yields an empty string.
            String transactionId = bundle.getString("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException(
                        "Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromTransactions() {
        // Unboxes the stored Boolean. Both factories always store one, so this returns a value for
        // every instance they build.
        return (boolean) arguments.get("isFromTransactions");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both factories fill both keys, so the else branches only restate the same defaults.
        if (arguments.containsKey("isFromTransactions")) {
            boolean isFromTransactions = (boolean) arguments.get("isFromTransactions");
            __result.putBoolean("isFromTransactions", isFromTransactions);
        } else {
            __result.putBoolean("isFromTransactions", false);
        }
        if (arguments.containsKey("transactionId")) {
            String transactionId = (String) arguments.get("transactionId");
            __result.putString("transactionId", transactionId);
        } else {
            __result.putString("transactionId", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle, writing into a new SavedStateHandle so that fromSavedStateHandle can
        // read the same keys back.
        if (arguments.containsKey("isFromTransactions")) {
            boolean isFromTransactions = (boolean) arguments.get("isFromTransactions");
            __result.set("isFromTransactions", isFromTransactions);
        } else {
            __result.set("isFromTransactions", false);
        }
        if (arguments.containsKey("transactionId")) {
            String transactionId = (String) arguments.get("transactionId");
            __result.set("transactionId", transactionId);
        } else {
            __result.set("transactionId", "");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StandingOrderPinFragmentArgs that = (StandingOrderPinFragmentArgs) object;
        // Key presence is compared before the values, so two instances differ if only one of them
        // holds a key.
        if (arguments.containsKey("isFromTransactions") != that.arguments.containsKey("isFromTransactions")) {
            return false;
        }
        if (getIsFromTransactions() != that.getIsFromTransactions()) {
            return false;
        }
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: isFromTransactions false gives 31 * 1 + 0 = 31. A transactionId of "abc" (hash
        // 96354) then gives 31 * 31 + 96354 = 97315. With true the steps are 32 and 97346.
        int result = 1;
        result = 31 * result + (getIsFromTransactions() ? 1 : 0);
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StandingOrderTransactionPinFragmentArgs{"
                + "isFromTransactions=" + getIsFromTransactions()
                + ", transactionId=" + getTransactionId()
                + "}";
    }
}
