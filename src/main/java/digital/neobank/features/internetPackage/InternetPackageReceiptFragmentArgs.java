/*
 * Holds the receipt screen's single required argument, a non-null String id, and converts it
 * between this object, a Bundle and a SavedStateHandle. Both factory methods reject a missing or
 * null id with IllegalArgumentException, so any instance they return holds an id. Equality and
 * hashing depend on that id alone.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class InternetPackageReceiptFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only the factories and the map-copying constructor fill it, and no
     * method removes entries.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come from the static factories inside this class.
     */
    private InternetPackageReceiptFragmentArgs() {
    }

    public static InternetPackageReceiptFragmentArgs fromBundle(Bundle bundle) {
        InternetPackageReceiptFragmentArgs __result = new InternetPackageReceiptFragmentArgs();
        // If hasBundleKey reports the key missing, the "required argument" error is thrown. A
        // present key whose string is null gives the "non-null" error instead.
        if (CoreUiHelpers.hasBundleKey(InternetPackageReceiptFragmentArgs.class, bundle, "id")) {
            String id = bundle.getString("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static InternetPackageReceiptFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InternetPackageReceiptFragmentArgs __result = new InternetPackageReceiptFragmentArgs();
        // Same checks as fromBundle, but presence comes from the handle's contains. A stored value
        // that is not a String fails with ClassCastException at the cast.
        if (savedStateHandle.contains("id")) {
            String id = (String) savedStateHandle.get("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getId() {
        return (String) arguments.get("id");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // For instances from the factories this check always passes, so the Bundle always carries
        // id.
        if (arguments.containsKey("id")) {
            __result.putString("id", (String) arguments.get("id"));
        }
        return __result;
    }

    /**
     * Builds a new handle with id under the same key, so passing the result to
     * fromSavedStateHandle yields an equal object.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("id")) {
            String id = (String) arguments.get("id");
            __result.set("id", id);
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InternetPackageReceiptFragmentArgs that = (InternetPackageReceiptFragmentArgs) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For id "a", whose hash is 97, this gives 31 + 97 = 128; a null id would give 31.
        return (31 * 1) + (getId() != null ? getId().hashCode() : 0);
    }

    public String toString() {
        return "InternetPackageReceiptFragmentArgs{id=" + getId() + "}";
    }

    /**
     * Copies every entry of the given map into this object's own map; the given map itself is not
     * kept.
     */
    private InternetPackageReceiptFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
}
