/*
 * Holds the boolean navigation argument canInit in a private map and converts it to and from a
 * Bundle or a SavedStateHandle. Instances come only from the two static factories, and both reject
 * a missing key with IllegalArgumentException. The getter, equals, hashCode and toString therefore
 * read a value that is present.
 */
package profile.passport.nav;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PassportFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PassportFragmentArgs() {
    }

    private PassportFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static PassportFragmentArgs fromBundle(Bundle bundle) {
        PassportFragmentArgs __result = new PassportFragmentArgs();
        // A missing key has no default, so it ends in the exception below rather than a false
        // value.
        if (CoreUiHelpers.hasBundleKey(PassportFragmentArgs.class, bundle, "canInit")) {
            boolean canInit = bundle.getBoolean("canInit");
            __result.arguments.put("canInit", Boolean.valueOf(canInit));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public static PassportFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PassportFragmentArgs __result = new PassportFragmentArgs();
        if (savedStateHandle.contains("canInit")) {
            // The value is unboxed, so a key that is present but holds null fails with
            // NullPointerException instead of the missing-argument message.
            Boolean canInit = (Boolean) savedStateHandle.get("canInit");
            __result.arguments.put("canInit", Boolean.valueOf(canInit.booleanValue()));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public boolean getCanInit() {
        return ((Boolean) this.arguments.get("canInit")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both converters write canInit back under the key the factories read, so
        // fromBundle(toBundle()) yields an equal instance.
        if (this.arguments.containsKey("canInit")) {
            __result.putBoolean("canInit", ((Boolean) this.arguments.get("canInit")).booleanValue());
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("canInit")) {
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
        PassportFragmentArgs that = (PassportFragmentArgs) object;
        // Two instances are equal when they agree on having canInit and on its value. getCanInit
        // is called on both sides, so each must hold the key.
        if (this.arguments.containsKey("canInit") != that.arguments.containsKey("canInit") || getCanInit() != that.getCanInit()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This gives 31 + 1 = 32 for true and 31 for false, which matches equals comparing only
        // canInit.
        return (31 * 1) + (getCanInit() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProfileDocumentPassportFragmentArgs{canInit=" + getCanInit() + "}";
    }
}
