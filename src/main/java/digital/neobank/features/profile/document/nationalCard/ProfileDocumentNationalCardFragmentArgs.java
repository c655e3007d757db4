/*
 * Holds the single required Boolean navigation argument canInit in a keyed map, built from either
 * a Bundle or a SavedStateHandle and written back out to either form. Both factories reject input
 * without the key, so every instance they create carries it. The getter, equals, hashCode and
 * toString rely on that when they unbox it.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileDocumentNationalCardFragmentArgs implements NavArgs {

    /**
     * Maps argument names to values; only the key canInit is read or written.
     */
    private final HashMap arguments;

    private ProfileDocumentNationalCardFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ProfileDocumentNationalCardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ProfileDocumentNationalCardFragmentArgs profileDocumentNationalCardFragmentArgs = new ProfileDocumentNationalCardFragmentArgs();
        if (savedStateHandle.contains("canInit")) {
            Boolean bool = (Boolean) savedStateHandle.get("canInit");
            // Unboxing makes a stored null fail here with NullPointerException, so it never
            // reaches the map.
            bool.booleanValue();
            profileDocumentNationalCardFragmentArgs.arguments.put("canInit", bool);
            return profileDocumentNationalCardFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public static ProfileDocumentNationalCardFragmentArgs fromBundle(Bundle bundle) {
        ProfileDocumentNationalCardFragmentArgs profileDocumentNationalCardFragmentArgs = new ProfileDocumentNationalCardFragmentArgs();
        // getBoolean is read only when the key check passes, so its false default for an absent
        // key is never used.
        if (CoreUiHelpers.hasBundleKey(ProfileDocumentNationalCardFragmentArgs.class, bundle, "canInit")) {
            profileDocumentNationalCardFragmentArgs.arguments.put("canInit", Boolean.valueOf(bundle.getBoolean("canInit")));
            return profileDocumentNationalCardFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public boolean getCanInit() {
        // Throws NullPointerException if canInit is absent, which cannot happen for instances
        // built by the two factories.
        return ((Boolean) this.arguments.get("canInit")).booleanValue();
    }

    public Bundle packBundle() {
        Bundle bundle = new Bundle();
        // An absent key leaves the bundle empty rather than writing a default.
        if (this.arguments.containsKey("canInit")) {
            bundle.putBoolean("canInit", ((Boolean) this.arguments.get("canInit")).booleanValue());
        }
        return bundle;
    }

    public SavedStateHandle packSavedState() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("canInit")) {
            Boolean bool = (Boolean) this.arguments.get("canInit");
            bool.booleanValue();
            savedStateHandle.set("canInit", bool);
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileDocumentNationalCardFragmentArgs profileDocumentNationalCardFragmentArgs = (ProfileDocumentNationalCardFragmentArgs) obj;
        return this.arguments.containsKey("canInit") == profileDocumentNationalCardFragmentArgs.arguments.containsKey("canInit") && getCanInit() == profileDocumentNationalCardFragmentArgs.getCanInit();
    }

    @Override
    public int hashCode() {
        // Worked values: canInit true gives 32 and false gives 31. This matches equals, which also
        // compares only canInit.
        return 31 + (getCanInit() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProfileDocumentNationalCardFragmentArgs{canInit=" + getCanInit() + "}";
    }

    /**
     * Copies the given map, so later changes to the caller's map do not reach this instance.
     */
    private ProfileDocumentNationalCardFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
