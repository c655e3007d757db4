/*
 * Holds the navigation argument vehicleId for CarServicesTypesFragment in a private map and
 * converts it to and from a Bundle or a SavedStateHandle. When the key is present, both factories
 * store its value, and they throw IllegalArgumentException if that value is null. When the key is
 * missing they store an empty string, so getVehicleId on a factory-built instance returns a
 * non-null String. toBundle and toSavedStateHandle write the same key back, and equals and
 * hashCode compare by that value.
 */
package digital.neobank.features.carServices;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServicesTypesFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private CarServicesTypesFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later changes to argumentsMap do not reach this
     * instance.
     */
    private CarServicesTypesFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static CarServicesTypesFragmentArgs fromBundle(Bundle bundle) {
        CarServicesTypesFragmentArgs __result = new CarServicesTypesFragmentArgs();
        // CoreUiHelpers.hasBundleKey decides presence. A bundle without vehicleId, such as an
        // empty Bundle, yields vehicleId "" rather than an error.
        if (CoreUiHelpers.hasBundleKey(CarServicesTypesFragmentArgs.class, bundle, "vehicleId")) {
            String vehicleId;
            vehicleId = bundle.getString("vehicleId");
            if (vehicleId == null) {
                throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            __result.arguments.put("vehicleId", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static CarServicesTypesFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        CarServicesTypesFragmentArgs __result = new CarServicesTypesFragmentArgs();
        // Follows the same rule as fromBundle but checks presence with SavedStateHandle.contains.
        // The stored value is cast to String, so a non-String under this key throws
        // ClassCastException.
        if (savedStateHandle.contains("vehicleId")) {
            String vehicleId;
            vehicleId = (String) savedStateHandle.get("vehicleId");
            if (vehicleId == null) {
                throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            __result.arguments.put("vehicleId", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getVehicleId() {
        return (String) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Falls back to the empty string when the key is absent, matching the default the
        // factories apply.
        if (arguments.containsKey("vehicleId")) {
            String vehicleId = (String) arguments.get("vehicleId");
            __result.putString("vehicleId", vehicleId);
        } else {
            __result.putString("vehicleId", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("vehicleId")) {
            String vehicleId = (String) arguments.get("vehicleId");
            __result.set("vehicleId", vehicleId);
        } else {
            __result.set("vehicleId", "");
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
        CarServicesTypesFragmentArgs that = (CarServicesTypesFragmentArgs) object;
        // Compares presence of the key first, then the value, with null equal only to null.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != null ? !getVehicleId().equals(that.getVehicleId()) : that.getVehicleId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the value feeds the hash: for the default "", whose hashCode is 0, the result is
        // 31*1+0 = 31, the same as for null.
        result = 31 * result + (getVehicleId() != null ? getVehicleId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CarServicesTypesFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + "}";
    }
}
