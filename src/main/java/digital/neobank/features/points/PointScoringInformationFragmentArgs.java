/*
 * Holds the optional boolean navigation argument isFromVamino for the point scoring information
 * screen and converts it between a Bundle, a SavedStateHandle and an internal map. Both readers
 * store false when the key is absent, and both writers emit false when the map lacks it, so the
 * key survives every round trip.
 */
package digital.neobank.features.points;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PointScoringInformationFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PointScoringInformationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PointScoringInformationFragmentArgs fromBundle(Bundle bundle) {
        PointScoringInformationFragmentArgs __result = new PointScoringInformationFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(PointScoringInformationFragmentArgs.class, bundle, "isFromVamino")) {
            // Bundle.getBoolean returns false when the stored value is not a boolean, so a wrongly
            // typed entry reads as false here.
            boolean isFromVamino = bundle.getBoolean("isFromVamino");
            __result.arguments.put("isFromVamino", isFromVamino);
        } else {
            __result.arguments.put("isFromVamino", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static PointScoringInformationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PointScoringInformationFragmentArgs __result = new PointScoringInformationFragmentArgs();
        if (savedStateHandle.contains("isFromVamino")) {
            // Unlike the Bundle path, this cast unboxes the stored object, so a null or
            // non-Boolean value throws instead of reading as false.
            boolean isFromVamino = (boolean) savedStateHandle.get("isFromVamino");
            __result.arguments.put("isFromVamino", isFromVamino);
        } else {
            __result.arguments.put("isFromVamino", false);
        }
        return __result;
    }

    /**
     * Unboxing throws NullPointerException if the key is absent. Only the map constructor can
     * cause that, since both factories always store the key.
     */
    public boolean getIsFromVamino() {
        return (boolean) arguments.get("isFromVamino");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isFromVamino")) {
            boolean isFromVamino = (boolean) arguments.get("isFromVamino");
            __result.putBoolean("isFromVamino", isFromVamino);
        } else {
            __result.putBoolean("isFromVamino", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isFromVamino")) {
            boolean isFromVamino = (boolean) arguments.get("isFromVamino");
            __result.set("isFromVamino", isFromVamino);
        } else {
            __result.set("isFromVamino", false);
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

        PointScoringInformationFragmentArgs that = (PointScoringInformationFragmentArgs) object;
        // Both factories store the key, so this check matters only for instances from the map
        // constructor.
        if (arguments.containsKey("isFromVamino") != that.arguments.containsKey("isFromVamino")) {
            return false;
        }
        if (getIsFromVamino() != that.getIsFromVamino()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true gives 31*1 + 1 = 32 and false gives 31, so the two values always hash
        // differently.
        result = 31 * result + (getIsFromVamino() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PointScoringInformationFragmentArgs{"
                + "isFromVamino=" + getIsFromVamino()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private PointScoringInformationFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
}
