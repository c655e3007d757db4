/*
 * Carries the required non-null String argument type for the gain-points description screen and
 * converts it between a Bundle, a SavedStateHandle and an internal map. Both readers throw
 * IllegalArgumentException when type is missing or null, so a factory-built instance always holds
 * a non-null value. The writers add no default, so an instance without the key produces an empty
 * Bundle or handle.
 */
package digital.neobank.features.points;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class GainPointsDescriptionFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private GainPointsDescriptionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GainPointsDescriptionFragmentArgs fromBundle(Bundle bundle) {
        GainPointsDescriptionFragmentArgs __result = new GainPointsDescriptionFragmentArgs();
        // Presence is checked before nullness, so a key mapped to null gets the non-null message
        // rather than the missing-argument one.
        if (CoreUiHelpers.hasBundleKey(GainPointsDescriptionFragmentArgs.class, bundle, "type")) {
            String type;
            type = bundle.getString("type");
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static GainPointsDescriptionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GainPointsDescriptionFragmentArgs __result = new GainPointsDescriptionFragmentArgs();
        // Same two checks in the same order, but presence comes from SavedStateHandle.contains.
        // The (String) cast throws ClassCastException if another type is stored under type.
        if (savedStateHandle.contains("type")) {
            String type;
            type = (String) savedStateHandle.get("type");
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null only for an instance built by the map constructor without type, since both
     * factories reject a missing or null value.
     */
    public String getType() {
        return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // No else branch: with no declared default, a missing type is simply left out, whereas
        // fromBundle requires it.
        if (arguments.containsKey("type")) {
            String type;
            type = (String) arguments.get("type");
            __result.putString("type", type);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("type")) {
            String type;
            type = (String) arguments.get("type");
            __result.set("type", type);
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

        GainPointsDescriptionFragmentArgs that = (GainPointsDescriptionFragmentArgs) object;
        // Key presence is compared before the value, so an instance without type never equals one
        // that holds it.
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a missing type contributes 0, so the hash is 31*1 + 0 = 31.
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GainPointsDescriptionFragmentArgs{"
                + "type=" + getType()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private GainPointsDescriptionFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
}
