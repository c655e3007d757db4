/*
 * Carries one navigation argument, businessProductType, between a Bundle or SavedStateHandle and
 * typed code. Both factories store it in a private map and both serializers write it back. A
 * missing key becomes an empty string, while a key that is present with a null value is rejected.
 */
package digital.neobank.features.drugStore;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import digital.neobank.core.util.CoreUiHelpers;

public class DrugstoreDocumentsFragmentArgs implements NavArgs {
    /**
     * Holds argument values keyed by their argument names. It is raw-typed, so every read casts
     * back to String.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Instances come only from the factories or the map-copying constructor at the end of the
     * class.
     */
    private DrugstoreDocumentsFragmentArgs() {
    }

    /**
     * For example, a handle without the key yields "", and a handle mapping the key to null throws
     * IllegalArgumentException.
     */
    public static DrugstoreDocumentsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DrugstoreDocumentsFragmentArgs __result = new DrugstoreDocumentsFragmentArgs();
        if (savedStateHandle.contains("businessProductType")) {
            String businessProductType = (String) savedStateHandle.get("businessProductType");
            if (businessProductType != null) {
                __result.arguments.put("businessProductType", businessProductType);
            } else {
                throw new IllegalArgumentException("Argument \"businessProductType\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("businessProductType", "");
        }
        return __result;
    }

    @SuppressLint("WrongConstant")
    @SuppressWarnings("unchecked")
    public static DrugstoreDocumentsFragmentArgs fromBundle(Bundle bundle) {
        DrugstoreDocumentsFragmentArgs __result = new DrugstoreDocumentsFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey, and only a present key goes on to be
        // read and checked for null.
        if (CoreUiHelpers.hasBundleKey(DrugstoreDocumentsFragmentArgs.class, bundle, "businessProductType")) {
            String businessProductType;
            businessProductType = bundle.getString("businessProductType");
            if (businessProductType != null) {
                __result.arguments.put("businessProductType", businessProductType);
            } else {
                throw new IllegalArgumentException("Argument \"businessProductType\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("businessProductType", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getBusinessProductType() {
        // Never null for objects built by either factory, since both reject null and default a
        // missing key to "".
        return (String) arguments.get("businessProductType");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch writes "" so that the Bundle always carries the key, matching the
        // default used when reading.
        if (arguments.containsKey("businessProductType")) {
            String businessProductType = (String) this.arguments.get("businessProductType");
            __result.putString("businessProductType", businessProductType);
        } else {
            __result.putString("businessProductType", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("businessProductType")) {
            String businessProductType = (String) this.arguments.get("businessProductType");
            __result.set("businessProductType", businessProductType);
        } else {
            __result.set("businessProductType", "");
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
        DrugstoreDocumentsFragmentArgs that = (DrugstoreDocumentsFragmentArgs) object;
        // Two objects that differ in whether the key is present are unequal even before the values
        // are compared.
        if (arguments.containsKey("businessProductType") != that.arguments.containsKey("businessProductType")) {
            return false;
        }
        if (getBusinessProductType() != null ? !getBusinessProductType().equals(that.getBusinessProductType()) : that.getBusinessProductType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // This agrees with equals on the value. For example, "" has hash 0, so the result is 31 *
        // 1 + 0 = 31, and a null value gives 31 as well.
        result = 31 * result + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DrugstoreDocumentsFragmentArgs{"
                + "businessProductType=" + getBusinessProductType()
                + "}";
    }

    /**
     * Copies the given entries as they are, without the null check that both factories apply.
     */
    private DrugstoreDocumentsFragmentArgs(HashMap launchArgs) {
        arguments.putAll(launchArgs);
    }
}
