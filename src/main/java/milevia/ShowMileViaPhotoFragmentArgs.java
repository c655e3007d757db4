/*
 * Stores the required boolean navigation argument canInit in a map and moves it between a Bundle,
 * a SavedStateHandle and the getCanInit accessor. Each factory throws IllegalArgumentException if
 * canInit is absent. That is why getCanInit, equals, hashCode and toString can unbox the entry
 * without checking for it. toBundle and toSavedStateHandle write it under the same key, so reading
 * the result back yields an equal instance.
 */
package milevia;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ShowMileViaPhotoFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private ShowMileViaPhotoFragmentArgs() {
        this.arguments = new HashMap();
    }

    private ShowMileViaPhotoFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static ShowMileViaPhotoFragmentArgs fromBundle(Bundle bundle) {
        ShowMileViaPhotoFragmentArgs showMileViaPhotoFragmentArgs = new ShowMileViaPhotoFragmentArgs();
        // The key is tested before reading because Bundle.getBoolean falls back to false for a
        // missing key, which would make absence look like an explicit false.
        if (CoreUiHelpers.hasBundleKey(ShowMileViaPhotoFragmentArgs.class, bundle, "canInit")) {
            showMileViaPhotoFragmentArgs.arguments.put("canInit", Boolean.valueOf(bundle.getBoolean("canInit")));
            return showMileViaPhotoFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public static ShowMileViaPhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ShowMileViaPhotoFragmentArgs showMileViaPhotoFragmentArgs = new ShowMileViaPhotoFragmentArgs();
        if (savedStateHandle.contains("canInit")) {
            Boolean bool = (Boolean) savedStateHandle.get("canInit");
            // The handle's value is cast to Boolean and unboxed, so it must have been saved as a
            // boolean.
            showMileViaPhotoFragmentArgs.arguments.put("canInit", Boolean.valueOf(bool.booleanValue()));
            return showMileViaPhotoFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public boolean getCanInit() {
        return ((Boolean) this.arguments.get("canInit")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("canInit")) {
            bundle.putBoolean("canInit", ((Boolean) this.arguments.get("canInit")).booleanValue());
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("canInit")) {
            savedStateHandle.set("canInit", Boolean.valueOf(((Boolean) this.arguments.get("canInit")).booleanValue()));
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ShowMileViaPhotoFragmentArgs showMileViaPhotoFragmentArgs = (ShowMileViaPhotoFragmentArgs) obj;
            // Equality needs the same key presence and the same canInit value.
            return this.arguments.containsKey("canInit") == showMileViaPhotoFragmentArgs.arguments.containsKey("canInit") && getCanInit() == showMileViaPhotoFragmentArgs.getCanInit();
        }
        return false;
    }

    public int hashCode() {
        // true hashes to 32 and false to 31, so equal arguments share a hash.
        return 31 + (getCanInit() ? 1 : 0);
    }

    public String toString() {
        // The label names the fragment class rather than this args class.
        return "ProfileDocumentShowMileViaPhotoFragmentArgs{canInit=" + getCanInit() + "}";
    }
}
