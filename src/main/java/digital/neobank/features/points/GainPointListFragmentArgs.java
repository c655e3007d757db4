/*
 * Holds the optional String navigation argument fromVamino for the gain-point list screen and
 * converts it between a Bundle, a SavedStateHandle and an internal map. Both readers store "no"
 * when the key is absent, and both writers emit "no" when the map lacks it, so the key survives
 * every round trip. A key that is present is copied as is, even when its value is null.
 */
package digital.neobank.features.points;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class GainPointListFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Instances come only from the two factories or the private map
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    private GainPointListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GainPointListFragmentArgs fromBundle(Bundle bundle) {
        GainPointListFragmentArgs __result = new GainPointListFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey here but by SavedStateHandle.contains
        // in fromSavedStateHandle.
        if (CoreUiHelpers.hasBundleKey(GainPointListFragmentArgs.class, bundle, "fromVamino")) {
            String fromVamino = bundle.getString("fromVamino");
            __result.arguments.put("fromVamino", fromVamino);
        } else {
            __result.arguments.put("fromVamino", "no");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static GainPointListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GainPointListFragmentArgs __result = new GainPointListFragmentArgs();
        if (savedStateHandle.contains("fromVamino")) {
            String fromVamino = (String) savedStateHandle.get("fromVamino");
            __result.arguments.put("fromVamino", fromVamino);
        } else {
            __result.arguments.put("fromVamino", "no");
        }
        return __result;
    }

    /**
     * Can return null, because a present key is stored even when its value is null, and the map
     * constructor may omit the key.
     */
    public String getFromVamino() {
        return (String) arguments.get("fromVamino");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("fromVamino")) {
            String fromVamino = (String) arguments.get("fromVamino");
            __result.putString("fromVamino", fromVamino);
        } else {
            __result.putString("fromVamino", "no");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("fromVamino")) {
            String fromVamino = (String) arguments.get("fromVamino");
            __result.set("fromVamino", fromVamino);
        } else {
            __result.set("fromVamino", "no");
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

        GainPointListFragmentArgs that = (GainPointListFragmentArgs) object;
        // Checking key presence first separates an instance lacking the key from one holding null,
        // which getFromVamino alone reports the same way.
        if (arguments.containsKey("fromVamino") != that.arguments.containsKey("fromVamino")) {
            return false;
        }
        if (getFromVamino() != null ? !getFromVamino().equals(that.getFromVamino()) : that.getFromVamino() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: "no" hashes to 3521, so the result is 31*1 + 3521 = 3552, while a null value
        // gives 31.
        result = 31 * result + (getFromVamino() != null ? getFromVamino().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GainPointListFragmentArgs{"
                + "fromVamino=" + getFromVamino()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private GainPointListFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
}
