/*
 * Holds the navigation arguments of the transaction PIN screen: a required transaction type
 * string, a required transaction id and an optional saveDestination flag that defaults to false.
 * The values live in one untyped map keyed by argument name. The two factory methods fill the map
 * from a Bundle or a SavedStateHandle and reject missing required keys, while toBundle and
 * toSavedStateHandle write it back out. The getters cast on read, so they depend on the factories
 * having stored the right boxed types.
 */
package digital.neobank.features.mobileBankServices;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class MobileBankTransactionPinArgs implements NavArgs {
    /**
     * Keys are the three argument names, and values are a boxed String, Long and Boolean. Every
     * instance built by a factory holds all three keys.
     */
    private final HashMap arguments = new HashMap();

    private MobileBankTransactionPinArgs() {
    }

    @SuppressWarnings("unchecked")
    public static MobileBankTransactionPinArgs fromBundle(Bundle bundle) {
        MobileBankTransactionPinArgs __result = new MobileBankTransactionPinArgs();
        // The type key is checked through a shared helper, whereas the other two keys use
        // bundle.containsKey.
        if (CoreUiHelpers.hasBundleKey(MobileBankTransactionPinArgs.class, bundle, "transactionType")) {
            String transactionType;
            transactionType = bundle.getString("transactionType");
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionType", transactionType);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
        }
        // Only the key's presence is checked; getLong returns a primitive, so no null check
        // follows.
        if (bundle.containsKey("transactionId")) {
            long transactionId;
            transactionId = bundle.getLong("transactionId");
            __result.arguments.put("transactionId", transactionId);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("saveDestination")) {
            boolean saveDestination;
            saveDestination = bundle.getBoolean("saveDestination");
            __result.arguments.put("saveDestination", saveDestination);
        } else {
            // Storing false explicitly keeps all three keys present, so the unboxing in
            // getSaveDestination never meets a null.
            __result.arguments.put("saveDestination", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static MobileBankTransactionPinArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MobileBankTransactionPinArgs __result = new MobileBankTransactionPinArgs();
        if (savedStateHandle.contains("transactionType")) {
            String transactionType;
            transactionType = (String) savedStateHandle.get("transactionType");
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionType", transactionType);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("transactionId")) {
            long transactionId;
            // The cast unboxes the stored value, so a null or non-Long entry under this key throws
            // here rather than later.
            transactionId = (long) savedStateHandle.get("transactionId");
            __result.arguments.put("transactionId", transactionId);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("saveDestination")) {
            boolean saveDestination;
            saveDestination = (boolean) savedStateHandle.get("saveDestination");
            __result.arguments.put("saveDestination", saveDestination);
        } else {
            __result.arguments.put("saveDestination", false);
        }
        return __result;
    }

    public boolean getSaveDestination() {
        // Unboxes the map value; on an instance built by a factory the key is always present.
        return (boolean) arguments.get("saveDestination");
    }

    public long getTransactionId() {
        return (long) arguments.get("transactionId");
    }

    public String getTransactionType() {
        return (String) arguments.get("transactionType");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("transactionType")) {
            String transactionType = (String) arguments.get("transactionType");
            __result.putString("transactionType", transactionType);
        }
        if (arguments.containsKey("transactionId")) {
            long transactionId = (long) arguments.get("transactionId");
            __result.putLong("transactionId", transactionId);
        }
        if (arguments.containsKey("saveDestination")) {
            boolean saveDestination = (boolean) arguments.get("saveDestination");
            __result.putBoolean("saveDestination", saveDestination);
        } else {
            __result.putBoolean("saveDestination", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("transactionType")) {
            String transactionType = (String) arguments.get("transactionType");
            __result.set("transactionType", transactionType);
        }
        if (arguments.containsKey("transactionId")) {
            long transactionId = (long) arguments.get("transactionId");
            __result.set("transactionId", transactionId);
        }
        if (arguments.containsKey("saveDestination")) {
            boolean saveDestination = (boolean) arguments.get("saveDestination");
            __result.set("saveDestination", saveDestination);
        } else {
            __result.set("saveDestination", false);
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
        MobileBankTransactionPinArgs that = (MobileBankTransactionPinArgs) object;
        if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
            return false;
        }
        if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
            return false;
        }
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() != that.getTransactionId()) {
            return false;
        }
        if (arguments.containsKey("saveDestination") != that.arguments.containsKey("saveDestination")) {
            return false;
        }
        if (getSaveDestination() != that.getSaveDestination()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals using the multiplier 31. The id's high and low
        // 32 bits are XORed so both halves count: an id of 1 contributes 1, and an id of 2^32 also
        // contributes 1.
        int __result = 1;
        __result = 31 * __result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
        __result = 31 * __result + (int)(getTransactionId() ^ (getTransactionId() >>> 32));
        __result = 31 * __result + (getSaveDestination() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "MobileBankTransactionPinFragmentArgs{"
                + "transactionType=" + getTransactionType()
                + ", transactionId=" + getTransactionId()
                + ", saveDestination=" + getSaveDestination()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private MobileBankTransactionPinArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
