/*
 * Holds the single boolean argument enableBioMetric for the biometric password screen and moves it
 * between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read
 * it in, the getter exposes it, and toBundle and toSavedStateHandle write it back out. Each path
 * falls back to false when the key is absent, so a missing argument reads as disabled.
 */
package digital.neobank.features.biometric;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ActiveBiometricPasswordFragmentArgs implements NavArgs {
    /**
     * Untyped map keyed by argument name; both factories always put enableBioMetric, so the key is
     * present in every instance they build.
     */
    private final HashMap arguments = new HashMap();

    private ActiveBiometricPasswordFragmentArgs() {
    }

    /**
     * Copies every entry of the given map.
     */
    private ActiveBiometricPasswordFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * An absent key stores false, so getEnableBioMetric works even when the caller passed no
     * arguments.
     */
    @SuppressWarnings("unchecked")
    public static ActiveBiometricPasswordFragmentArgs fromBundle(Bundle bundle) {
        ActiveBiometricPasswordFragmentArgs __result = new ActiveBiometricPasswordFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(ActiveBiometricPasswordFragmentArgs.class, bundle, "enableBioMetric")) {
            boolean enableBioMetric = bundle.getBoolean("enableBioMetric");
            __result.arguments.put("enableBioMetric", Boolean.valueOf(enableBioMetric));
        } else {
            __result.arguments.put("enableBioMetric", false);
        }
        return __result;
    }

    /**
     * Reads the value as a boxed Boolean and unboxes it; an absent key falls back to false, as in
     * fromBundle.
     */
    @SuppressWarnings("unchecked")
    public static ActiveBiometricPasswordFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ActiveBiometricPasswordFragmentArgs __result = new ActiveBiometricPasswordFragmentArgs();
        if (savedStateHandle.contains("enableBioMetric")) {
            boolean enableBioMetric = ((Boolean) savedStateHandle.get("enableBioMetric")).booleanValue();
            __result.arguments.put("enableBioMetric", Boolean.valueOf(enableBioMetric));
        } else {
            __result.arguments.put("enableBioMetric", false);
        }
        return __result;
    }

    /**
     * Unboxes the stored Boolean.
     */
    public boolean getEnableBioMetric() {
        return ((Boolean) this.arguments.get("enableBioMetric")).booleanValue();
    }

    /**
     * Writes the value as a primitive boolean; the else branch writes false when the key is
     * missing.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("enableBioMetric")) {
            boolean enableBioMetric = ((Boolean) this.arguments.get("enableBioMetric")).booleanValue();
            __result.putBoolean("enableBioMetric", enableBioMetric);
        } else {
            __result.putBoolean("enableBioMetric", false);
        }
        return __result;
    }

    /**
     * Same as toBundle but for a SavedStateHandle, storing a boxed Boolean.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("enableBioMetric")) {
            boolean enableBioMetric = ((Boolean) this.arguments.get("enableBioMetric")).booleanValue();
            __result.set("enableBioMetric", Boolean.valueOf(enableBioMetric));
        } else {
            __result.set("enableBioMetric", false);
        }
        return __result;
    }

    /**
     * Equal when the key presence and the boolean value both match.
     */
    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActiveBiometricPasswordFragmentArgs that = (ActiveBiometricPasswordFragmentArgs) object;
        if (this.arguments.containsKey("enableBioMetric") != that.arguments.containsKey("enableBioMetric")) {
            return false;
        }
        return getEnableBioMetric() == that.getEnableBioMetric();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Gives 32 when enabled and 31 when disabled.
        int result = (1 * 31) + (getEnableBioMetric() ? 1 : 0);
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ActiveBiometricPasswordFragmentArgs{enableBioMetric=" + getEnableBioMetric() + "}";
    }
}
