/*
 * Holds the three string arguments that the points-history details screen needs: typeFilter,
 * identifier and type. It rebuilds them from either a Bundle or a SavedStateHandle. Both factory
 * methods check the keys in the same order and throw IllegalArgumentException at the first
 * required key that is absent, so any instance they return has all three keys present. The values
 * live in one map that the getters, both export methods, equals, hashCode and toString read, and
 * nothing changes that map once a factory returns. The key strings must match those the history
 * screen's details action writes, or the round trip fails.
 */
package digital.neobank.features.newPointingSystem.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class NewPointingSystemDetailsFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name; the map is raw, so each read casts the value back to String.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory methods, which fill the map.
     */
    private NewPointingSystemDetailsFragmentArgs() {

    }

    @SuppressWarnings("unchecked")
    public static NewPointingSystemDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NewPointingSystemDetailsFragmentArgs __result = new NewPointingSystemDetailsFragmentArgs();
        // This tests that the key is present, not that its value is non-null, so a key saved with
        // null passes and null is stored.
        if (savedStateHandle.contains("typeFilter")) {
            String typeFilter;
            typeFilter = (String) savedStateHandle.get("typeFilter");
            __result.arguments.put("typeFilter", typeFilter);
        } else {
            // Key order decides which error is reported: a handle lacking both typeFilter and type
            // fails here naming typeFilter and never reaches the later checks.
            throw new IllegalArgumentException(
                    "Required argument \"typeFilter\" is missing and does not have an android:defaultValue"
            );
        }

        if (savedStateHandle.contains("identifier")) {
            String identifier;
            identifier = (String) savedStateHandle.get("identifier");
            __result.arguments.put("identifier", identifier);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"identifier\" is missing and does not have an android:defaultValue"
            );
        }

        if (savedStateHandle.contains("type")) {
            String type;
            type = (String) savedStateHandle.get("type");
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"type\" is missing and does not have an android:defaultValue"
            );
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    public static NewPointingSystemDetailsFragmentArgs fromBundle(Bundle bundle) {
        NewPointingSystemDetailsFragmentArgs __result = new NewPointingSystemDetailsFragmentArgs();
        // The typeFilter test goes through CoreUiHelpers.hasBundleKey with this class as context,
        // while the other two keys use Bundle.containsKey directly; a failed test throws the same
        // missing-argument error either way.
        if (CoreUiHelpers.hasBundleKey(NewPointingSystemDetailsFragmentArgs.class, bundle, "typeFilter")) {
            String typeFilter;
            // Bundle.getString yields null when the key maps to null or to a non-string value,
            // rather than throwing.
            typeFilter = bundle.getString("typeFilter");
            __result.arguments.put("typeFilter", typeFilter);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"typeFilter\" is missing and does not have an android:defaultValue"
            );
        }

        if (bundle.containsKey("identifier")) {
            String identifier;
            identifier = bundle.getString("identifier");
            __result.arguments.put("identifier", identifier);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"identifier\" is missing and does not have an android:defaultValue"
            );
        }

        if (bundle.containsKey("type")) {
            String type;
            type = bundle.getString("type");
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"type\" is missing and does not have an android:defaultValue"
            );
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
        return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
        return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTypeFilter() {
        return (String) arguments.get("typeFilter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __out = new Bundle();
        // Only keys present in the map are written. An instance from either factory has all three,
        // so the bundle gets three entries, which fromBundle reads back into an equal instance.
        if (arguments.containsKey("typeFilter")) {
            String typeFilter = (String) arguments.get("typeFilter");
            __out.putString("typeFilter", typeFilter);
        }

        if (arguments.containsKey("identifier")) {
            String identifier = (String) arguments.get("identifier");
            __out.putString("identifier", identifier);
        }

        if (arguments.containsKey("type")) {
            String type = (String) arguments.get("type");
            __out.putString("type", type);
        }

        return __out;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but fills a new SavedStateHandle, pairing with fromSavedStateHandle.
        SavedStateHandle __out = new SavedStateHandle();
        if (arguments.containsKey("typeFilter")) {
            String typeFilter = (String) arguments.get("typeFilter");
            __out.set("typeFilter", typeFilter);
        }

        if (arguments.containsKey("identifier")) {
            String identifier = (String) arguments.get("identifier");
            __out.set("identifier", identifier);
        }

        if (arguments.containsKey("type")) {
            String type = (String) arguments.get("type");
            __out.set("type", type);
        }

        return __out;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass()
                != object.getClass()) {
            return false;
        }
        NewPointingSystemDetailsFragmentArgs that = (NewPointingSystemDetailsFragmentArgs) object;
        // Presence is compared before value because the getters return null both for an absent key
        // and for a key stored with null; without this step those two states would compare equal.
        if (arguments.containsKey("typeFilter")
                != that.arguments.containsKey("typeFilter")) {
            return false;
        }
        // Null-safe value comparison: two nulls match, while one null and one string do not.
        if (getTypeFilter() != null ? !getTypeFilter().equals(that.getTypeFilter()) : that.getTypeFilter() != null) {
            return false;
        }
        if (arguments.containsKey("identifier")
                != that.arguments.containsKey("identifier")) {
            return false;
        }
        if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
            return false;
        }
        if (arguments.containsKey("type")
                != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three values with the usual 31 multiplier, counting null as 0; with all
        // three null the steps give 31, 961, then 29791. Presence flags are left out, which still
        // keeps equal instances at equal hashes.
        int result = 1;
        result = 31 * result + (getTypeFilter() != null ? getTypeFilter().hashCode() : 0);
        result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewPointingSystemDetailsFragmentArgs{"
                + "typeFilter=" + getTypeFilter()
                + ", identifier=" + getIdentifier()
                + ", type=" + getType()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private NewPointingSystemDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
