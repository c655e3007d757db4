/*
 * Carries one required boolean navigation argument, canInit, between a fragment's Bundle or
 * SavedStateHandle and a typed getter. The two static factories build an instance from incoming
 * state and throw IllegalArgumentException when the key is absent. toBundle and toSavedStateHandle
 * write the value back under the same key, so a round trip gives an equal object. All state lives
 * in the private arguments map, which a factory fills once and which the getter, equals, hashCode
 * and toString then read.
 */
package app.birthcertificate;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BirthCertificateFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; a key exists only when a factory put it there, and both serializers
     * copy only keys that exist.
     */
    private final HashMap arguments = new HashMap();

    private BirthCertificateFragmentArgs() {
    }

    public static BirthCertificateFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BirthCertificateFragmentArgs birthCertificateFragmentArgs = new BirthCertificateFragmentArgs();
        if (savedStateHandle.contains("canInit")) {
            Boolean bool = (Boolean) savedStateHandle.get("canInit");
            // Unboxing throws NullPointerException if the handle holds null under canInit, so a
            // null value is never stored.
            bool.booleanValue();
            birthCertificateFragmentArgs.arguments.put("canInit", bool);
            return birthCertificateFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public static BirthCertificateFragmentArgs fromBundle(Bundle bundle) {
        BirthCertificateFragmentArgs birthCertificateFragmentArgs = new BirthCertificateFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(BirthCertificateFragmentArgs.class, bundle, "canInit")) {
            // getBoolean returns a primitive, so the value stored here is never null.
            birthCertificateFragmentArgs.arguments.put("canInit", bundle.getBoolean("canInit"));
            return birthCertificateFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public boolean getCanInit() {
        // Unboxes the stored Boolean; instances built by either factory always hold the key, so
        // this returns that value.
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
        BirthCertificateFragmentArgs birthCertificateFragmentArgs = (BirthCertificateFragmentArgs) obj;
        // Key presence and value must both match; getCanInit is called on each side.
        return this.arguments.containsKey("canInit") == birthCertificateFragmentArgs.arguments.containsKey("canInit") && getCanInit() == birthCertificateFragmentArgs.getCanInit();
    }

    @Override
    public int hashCode() {
        // Only the value feeds the hash: true gives 31 + 1 = 32, false gives 31.
        return 31 + (getCanInit() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProfileDocumentBirthCertificateFragmentArgs{canInit=" + getCanInit() + "}";
    }

    private BirthCertificateFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
