/*
 * Holds the two navigation arguments of the not-done details screen, a transaction id string and
 * an isDisabled flag, in one private map. Instances come from fromBundle or fromSavedStateHandle,
 * which check and default each key, and can be written back out with toBundle or
 * toSavedStateHandle. A missing transactionId defaults to an empty string and a missing isDisabled
 * to false, so instances built by these factories hold both keys. The methods equals, hashCode and
 * toString all read through the getters.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class StandingOrderAutoTransferNotDoneDetailsFragmentArgs
        implements NavArgs {
    /**
     * Keyed by argument name. Values are boxed, so the getters cast them back to String and
     * boolean.
     */
    private final HashMap<String, Object> argumentsMap = new HashMap<>();

    private StandingOrderAutoTransferNotDoneDetailsFragmentArgs() {
    }

    private StandingOrderAutoTransferNotDoneDetailsFragmentArgs(HashMap argumentsMap) {
        this.argumentsMap.putAll(argumentsMap);
    }

    @NonNull
    public static StandingOrderAutoTransferNotDoneDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StandingOrderAutoTransferNotDoneDetailsFragmentArgs navArgs = new StandingOrderAutoTransferNotDoneDetailsFragmentArgs();
        // Presence is checked through a shared helper. A key that is present but maps to null
        // throws, while an absent key falls back to the empty string below.
        if (CoreUiHelpers.hasBundleKey(StandingOrderAutoTransferNotDoneDetailsFragmentArgs.class, bundle, "transactionId")) {
            String transactionId;
            transactionId = bundle.getString("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            navArgs.argumentsMap.put("transactionId", transactionId);
        } else {
            navArgs.argumentsMap.put("transactionId", "");
        }
        // A primitive boolean cannot be null, so unlike transactionId there is no null check here.
        if (bundle.containsKey("isDisabled")) {
            boolean isDisabled;
            isDisabled = bundle.getBoolean("isDisabled");
            navArgs.argumentsMap.put("isDisabled", isDisabled);
        } else {
            navArgs.argumentsMap.put("isDisabled", false);
        }
        return navArgs;
    }

    @SuppressWarnings("unchecked")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    public static StandingOrderAutoTransferNotDoneDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        StandingOrderAutoTransferNotDoneDetailsFragmentArgs navArgs = new StandingOrderAutoTransferNotDoneDetailsFragmentArgs();
        // Mirrors fromBundle but reads from the saved-state handle, with the same null rejection
        // for the id and the same defaults for both keys.
        if (savedStateHandle.contains("transactionId")) {
            String transactionId;
            transactionId = savedStateHandle.get("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            navArgs.argumentsMap.put("transactionId", transactionId);
        } else {
            navArgs.argumentsMap.put("transactionId", "");
        }
        if (savedStateHandle.contains("isDisabled")) {
            boolean isDisabled;
            isDisabled = savedStateHandle.get("isDisabled");
            navArgs.argumentsMap.put("isDisabled", isDisabled);
        } else {
            navArgs.argumentsMap.put("isDisabled", false);
        }
        return navArgs;
    }

    /**
     * Unboxes the stored flag. The factories always put this key, defaulting it to false.
     */
    public boolean getIsDisabled() {
        return (boolean) argumentsMap.get("isDisabled");
    }

    /**
     * On factory-built instances this is a non-null value: a null input throws, and an absent one
     * becomes the empty string.
     */
    @NonNull
    public String getTransactionId() {
        return (String) argumentsMap.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each key is written with its value or, if absent from the map, with the same default the
        // factories apply, so the bundle carries both keys.
        if (argumentsMap.containsKey("transactionId")) {
            String transactionId = (String) argumentsMap.get("transactionId");
            __result.putString("transactionId", transactionId);
        } else {
            __result.putString("transactionId", "");
        }
        if (argumentsMap.containsKey("isDisabled")) {
            boolean isDisabled = (boolean) argumentsMap.get("isDisabled");
            __result.putBoolean("isDisabled", isDisabled);
        } else {
            __result.putBoolean("isDisabled", false);
        }
        return __result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Follows the same rule as toBundle, but writes into a fresh saved-state handle.
        SavedStateHandle __result = new SavedStateHandle();
        if (argumentsMap.containsKey("transactionId")) {
            String transactionId = (String) argumentsMap.get("transactionId");
            __result.set("transactionId", transactionId);
        } else {
            __result.set("transactionId", "");
        }
        if (argumentsMap.containsKey("isDisabled")) {
            boolean isDisabled = (boolean) argumentsMap.get("isDisabled");
            __result.set("isDisabled", isDisabled);
        } else {
            __result.set("isDisabled", false);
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
        StandingOrderAutoTransferNotDoneDetailsFragmentArgs that = (StandingOrderAutoTransferNotDoneDetailsFragmentArgs) object;
        // Two instances are equal only when they hold the same set of keys and the same values.
        // The key-presence checks come before each value comparison.
        if (argumentsMap.containsKey("transactionId") != that.argumentsMap.containsKey("transactionId")) {
            return false;
        }
        // Null-safe string comparison: two null ids count as equal, but a null id against a
        // non-null id does not.
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (argumentsMap.containsKey("isDisabled") != that.argumentsMap.containsKey("isDisabled")) {
            return false;
        }
        return getIsDisabled() == that.getIsDisabled();
    }

    @Override
    public int hashCode() {
        // Combines the id's hash with the flag as 1 or 0 using the usual multiplier 31, covering
        // the same fields equals compares. For example, an empty id and false give 31 * (31 * 1 +
        // 0) + 0 = 961.
        int __result = 1;
        __result = 31 * __result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        __result = 31 * __result + (getIsDisabled() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "StandingOrderAutoTransferNotDoneDetailsFragmentArgs{"
                + "transactionId=" + getTransactionId()
                + ", isDisabled=" + getIsDisabled()
                + "}";
    }
}
