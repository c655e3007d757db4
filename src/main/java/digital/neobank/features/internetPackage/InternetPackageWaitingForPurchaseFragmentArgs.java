/*
 * Holds the single "id" string argument for the waiting-for-purchase screen, read from a Bundle
 * with fromBundle or from saved state with fromSavedStateHandle, and written back with toBundle or
 * toSavedStateHandle. The key is required, but its value may be null, since neither factory checks
 * it.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InternetPackageWaitingForPurchaseFragmentArgs implements NavArgs {
    /**
     * Raw map from key to value; getId casts on read.
     */
    private final HashMap arguments;

    private InternetPackageWaitingForPurchaseFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map so the instance does not share it with the caller.
     */
    private InternetPackageWaitingForPurchaseFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException only when the key is absent as judged by
     * CoreUiHelpers.hasBundleKey; a present key with a null value is stored as null.
     */
    public static InternetPackageWaitingForPurchaseFragmentArgs fromBundle(Bundle bundle) {
        String __id;
        InternetPackageWaitingForPurchaseFragmentArgs __result = new InternetPackageWaitingForPurchaseFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(InternetPackageWaitingForPurchaseFragmentArgs.class, bundle, "id")) {
            // getString returns null for a value of another type, and that null is then kept
            // without complaint.
            __id = bundle.getString("id");
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("id", __id);
        return __result;
    }

    /**
     * Same rule as fromBundle, using SavedStateHandle.contains; a value of another type throws
     * ClassCastException at the cast.
     */
    public static InternetPackageWaitingForPurchaseFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String __id;
        InternetPackageWaitingForPurchaseFragmentArgs __result = new InternetPackageWaitingForPurchaseFragmentArgs();
        if (savedStateHandle.contains("id")) {
            // No null check, unlike the receipt action's id, so a null id passes here.
            __id = (String) savedStateHandle.get("id");
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("id", __id);
        return __result;
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    /**
     * An instance from either factory always has the key, so the bundle always holds "id",
     * possibly null.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("id")) {
            String __id = (String) this.arguments.get("id");
            __result.putString("id", __id);
        }
        return __result;
    }

    /**
     * Writes the same single key into a new SavedStateHandle, with the same null handling as
     * toBundle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (this.arguments.containsKey("id")) {
            String __id = (String) this.arguments.get("id");
            result.set("id", __id);
        }
        return result;
    }

    /**
     * Key presence is compared first, then the id values, with two nulls counting as equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InternetPackageWaitingForPurchaseFragmentArgs that = (InternetPackageWaitingForPurchaseFragmentArgs) object;
        if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        // With a non-null id, the result rests on String.equals alone.
        if (getId() != null) {
            if (!getId().equals(that.getId())) {
                return false;
            }
            return true;
        }
        if (that.getId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a null id gives 31, and id "a" gives 31 + 97 = 128.
        int result = (31 * 1) + (getId() != null ? getId().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "InternetPackageWaitingForPurchaseFragmentArgs{id=" + getId() + "}";
    }
}
