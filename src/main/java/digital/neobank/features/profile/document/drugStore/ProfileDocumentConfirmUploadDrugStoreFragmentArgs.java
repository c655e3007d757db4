/*
 * Holds the required boolean navigation argument canInit in a map and converts it between a
 * Bundle, a SavedStateHandle and typed access. Outside code can create instances only through
 * fromBundle or fromSavedStateHandle. Each of these throws IllegalArgumentException when the key
 * is absent, so a returned object holds canInit. toBundle and toSavedStateHandle write the value
 * back under the same key, and equals, hashCode and toString depend on that value alone.
 */
package digital.neobank.features.profile.document.drugStore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileDocumentConfirmUploadDrugStoreFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ProfileDocumentConfirmUploadDrugStoreFragmentArgs() {
    }

    private ProfileDocumentConfirmUploadDrugStoreFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ProfileDocumentConfirmUploadDrugStoreFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ProfileDocumentConfirmUploadDrugStoreFragmentArgs __result = new ProfileDocumentConfirmUploadDrugStoreFragmentArgs();
        // Only the key's presence is tested here; the stored value is checked on the next lines.
        if (savedStateHandle.contains("canInit")) {
            Boolean canInit = (Boolean) ((Boolean) savedStateHandle.get("canInit"));
            // If the handle stores null under the key, this unboxing call throws
            // NullPointerException, so a null never reaches the map.
            canInit.booleanValue();
            __result.arguments.put("canInit", canInit);
            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static ProfileDocumentConfirmUploadDrugStoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileDocumentConfirmUploadDrugStoreFragmentArgs __result = new ProfileDocumentConfirmUploadDrugStoreFragmentArgs();
        // Presence must be checked first because Bundle.getBoolean returns false for a missing
        // key, and that could not be told apart from a stored false.
        if (CoreUiHelpers.hasBundleKey(ProfileDocumentConfirmUploadDrugStoreFragmentArgs.class, bundle, "canInit")) {
            boolean canInit = bundle.getBoolean("canInit");
            __result.arguments.put("canInit", canInit);
            return __result;
        } else {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    public boolean getCanInit() {
        // The unboxing cast throws NullPointerException if the map lacks the key. Instances
        // returned by the two factories always hold it.
        return (boolean) arguments.get("canInit");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The guard leaves the Bundle empty rather than failing if the key were ever missing.
        if (arguments.containsKey("canInit")) {
            boolean canInit = (boolean) arguments.get("canInit");
            __result.putBoolean("canInit", canInit);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("canInit")) {
            Boolean canInit = (boolean) arguments.get("canInit");
            // Unboxes the value again, so a null in the map would throw here instead of being
            // stored in the handle.
            canInit.booleanValue();
            __result.set("canInit", canInit);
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
        ProfileDocumentConfirmUploadDrugStoreFragmentArgs that = (ProfileDocumentConfirmUploadDrugStoreFragmentArgs) object;
        // Compares key presence before comparing values, because getCanInit would throw on an
        // object that lacks the key.
        if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit")) {
            return false;
        }
        if (getCanInit() != that.getCanInit()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: canInit true gives 31*1+1 = 32, and false gives 31.
        result = 31 * result + (getCanInit() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileDocumentConfirmUploadDrugStoreFragmentArgs{"
                + "canInit=" + getCanInit()
                + "}";
    }
}
