/*
 * Stores the boolean navigation argument canInit in a private map and moves it between a Bundle, a
 * SavedStateHandle and this object. Construction goes through fromBundle or fromSavedStateHandle,
 * and each throws IllegalArgumentException when canInit is absent because it has no default. The
 * map therefore holds exactly one entry.
 */
package profile.passport.nav;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ShowPassportPhotoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ShowPassportPhotoFragmentArgs() {
    }

    private ShowPassportPhotoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ShowPassportPhotoFragmentArgs fromBundle(Bundle bundle) {
        ShowPassportPhotoFragmentArgs __result = new ShowPassportPhotoFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(ShowPassportPhotoFragmentArgs.class, bundle, "canInit")) {
            // getBoolean returns the primitive directly, so a stored non-boolean value reads as
            // false.
            boolean canInit = bundle.getBoolean("canInit");
            __result.arguments.put("canInit", Boolean.valueOf(canInit));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public static ShowPassportPhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ShowPassportPhotoFragmentArgs __result = new ShowPassportPhotoFragmentArgs();
        if (savedStateHandle.contains("canInit")) {
            // A present key holding null passes contains() and then fails on booleanValue() with
            // NullPointerException.
            Boolean canInit = (Boolean) savedStateHandle.get("canInit");
            __result.arguments.put("canInit", Boolean.valueOf(canInit.booleanValue()));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public boolean getCanInit() {
        // Unboxes the stored Boolean, whose presence the factories ensure.
        return ((Boolean) this.arguments.get("canInit")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("canInit")) {
            __result.putBoolean("canInit", ((Boolean) this.arguments.get("canInit")).booleanValue());
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("canInit")) {
            // The value is boxed again so the handle stores a Boolean under canInit, the type
            // fromSavedStateHandle casts to.
            __result.set("canInit", Boolean.valueOf(((Boolean) this.arguments.get("canInit")).booleanValue()));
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
        ShowPassportPhotoFragmentArgs that = (ShowPassportPhotoFragmentArgs) object;
        // For factory-built instances the containsKey results always match, so only the two
        // canInit values decide.
        if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit") || getCanInit() != that.getCanInit()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This yields 32 for true and 31 for false, so equal instances hash equally.
        return (31 * 1) + (getCanInit() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProfileDocumentShowPassportPhotoFragmentArgs{canInit=" + getCanInit() + "}";
    }
}
