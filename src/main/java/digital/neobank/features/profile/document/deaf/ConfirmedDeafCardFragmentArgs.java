/*
 * Carries one required boolean navigation argument, canInit, and moves it between a Bundle, a
 * SavedStateHandle and a typed getter. Both factories reject input that lacks the key, so every
 * instance they build holds a Boolean under "canInit". toBundle and toSavedStateHandle write that
 * value back under the same key.
 */
package digital.neobank.features.profile.document.deaf;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ConfirmedDeafCardFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name; the only key used is "canInit", and it holds a Boolean.
     */
    private final HashMap arguments;

    private ConfirmedDeafCardFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ConfirmedDeafCardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ConfirmedDeafCardFragmentArgs confirmedDeafCardFragmentArgs = new ConfirmedDeafCardFragmentArgs();
        if (!savedStateHandle.contains("canInit")) {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
        }
        Boolean bool = (Boolean) savedStateHandle.get("canInit");
        // Unboxing here makes a stored null fail with NullPointerException before the value
        // reaches the map.
        bool.booleanValue();
        confirmedDeafCardFragmentArgs.arguments.put("canInit", bool);
        return confirmedDeafCardFragmentArgs;
    }

    public static ConfirmedDeafCardFragmentArgs fromBundle(Bundle bundle) {
        ConfirmedDeafCardFragmentArgs confirmedDeafCardFragmentArgs = new ConfirmedDeafCardFragmentArgs();
        // The key is checked first because getBoolean alone would quietly return false when the
        // key is missing.
        if (!CoreUiHelpers.hasBundleKey(ConfirmedDeafCardFragmentArgs.class, bundle, "canInit")) {
            throw new IllegalArgumentException("Required argument \"canInit\" is missing and does not have an android:defaultValue");
        }
        boolean z = bundle.getBoolean("canInit");
        confirmedDeafCardFragmentArgs.arguments.put("canInit", Boolean.valueOf(z));
        return confirmedDeafCardFragmentArgs;
    }

    /**
     * This unboxes the stored value, so it throws if the map lacks "canInit" or holds null.
     */
    public boolean getCanInit() {
        return ((Boolean) this.arguments.get("canInit")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The containsKey guard leaves the Bundle empty when no value is stored, instead of
        // throwing.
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmedDeafCardFragmentArgs confirmedDeafCardFragmentArgs = (ConfirmedDeafCardFragmentArgs) obj;
        // Two instances differ if only one of them has the key; otherwise their canInit values are
        // compared.
        if (this.arguments.containsKey("canInit") != confirmedDeafCardFragmentArgs.arguments.containsKey("canInit")) {
            return false;
        }
        return getCanInit() == confirmedDeafCardFragmentArgs.getCanInit();
    }

    public int hashCode() {
        // For example, canInit true gives 31 + 1 = 32 and false gives 31, so equal args hash
        // alike.
        return 31 + (getCanInit() ? 1 : 0);
    }

    public String toString() {
        return "ProfileDocumentConfirmedDeafCardFragmentArgs{canInit=" + getCanInit() + "}";
    }

    /**
     * Copies the given map into a fresh one, so later changes to the caller's map do not reach
     * this instance.
     */
    private ConfirmedDeafCardFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }
}
