/*
 * Holds the single required boolean navigation argument canInit in a map and converts it between
 * Bundle, SavedStateHandle and typed access. Both static factories throw IllegalArgumentException
 * when the key is missing, so an instance they build always carries canInit. The getter, equals,
 * hashCode and toString rely on that. toBundle and toSavedStateHandle write the value back under
 * the same key, so a round trip gives equal arguments.
 */
package milevia;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class AddressDocumentFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private AddressDocumentFragmentArgs() {
        this.arguments = new HashMap();
    }

    private AddressDocumentFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static AddressDocumentFragmentArgs fromBundle(Bundle bundle) {
        AddressDocumentFragmentArgs addressDocumentFragmentArgs = new AddressDocumentFragmentArgs();
        // Presence is checked before reading because Bundle.getBoolean returns false for a missing
        // key, which would hide that the key is absent.
        if (CoreUiHelpers.hasBundleKey(AddressDocumentFragmentArgs.class, bundle, "canInit")) {
            addressDocumentFragmentArgs.arguments.put("canInit", Boolean.valueOf(bundle.getBoolean("canInit")));
            return addressDocumentFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
    }

    public static AddressDocumentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        AddressDocumentFragmentArgs addressDocumentFragmentArgs = new AddressDocumentFragmentArgs();
        // Here the handle's own contains call does the key check; the stored value is cast to
        // Boolean and unboxed.
        if (savedStateHandle.contains("canInit")) {
            Boolean bool = (Boolean) savedStateHandle.get("canInit");
            addressDocumentFragmentArgs.arguments.put("canInit", Boolean.valueOf(bool.booleanValue()));
            return addressDocumentFragmentArgs;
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
            AddressDocumentFragmentArgs addressDocumentFragmentArgs = (AddressDocumentFragmentArgs) obj;
            // Both objects must agree on whether the key is present and on its value.
            return this.arguments.containsKey("canInit") == addressDocumentFragmentArgs.arguments.containsKey("canInit") && getCanInit() == addressDocumentFragmentArgs.getCanInit();
        }
        return false;
    }

    public int hashCode() {
        // Gives 32 for true and 31 for false, matching equals, which compares only the canInit
        // value.
        return 31 + (getCanInit() ? 1 : 0);
    }

    public String toString() {
        return "ProfileDocumentAddressDocumentFragmentArgs{canInit=" + getCanInit() + "}";
    }
}
