/*
 * Holds the single string argument "status" for ProfileForgetPinTransactionFragment and moves it
 * between a Bundle, a SavedStateHandle and an internal map. The two factories read the value,
 * default it to "empty" when the key is absent, and reject a key present with a null value.
 * toBundle and toSavedStateHandle write it back with the same "empty" fallback, while equals and
 * hashCode look only at the status entry.
 */
package digital.neobank.features.profile.pin.forget;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileForgetPinTransactionFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; instances built by either factory always hold a non-null "status".
     */
    private final HashMap arguments;

    private ProfileForgetPinTransactionFragmentArgs() {
        this.arguments = new HashMap();
    }

    private ProfileForgetPinTransactionFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static ProfileForgetPinTransactionFragmentArgs fromBundle(Bundle bundle) {
        ProfileForgetPinTransactionFragmentArgs profileForgetPinTransactionFragmentArgs = new ProfileForgetPinTransactionFragmentArgs();
        String str;
        // The key check separates a missing status, which defaults to "empty", from a present
        // null, which throws; a Bundle without "status" therefore yields getStatus() equal to
        // "empty".
        if (CoreUiHelpers.hasBundleKey(ProfileForgetPinTransactionFragmentArgs.class, bundle, "status")) {
            str = bundle.getString("status");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "empty";
        }
        profileForgetPinTransactionFragmentArgs.arguments.put("status", str);
        return profileForgetPinTransactionFragmentArgs;
    }

    public static ProfileForgetPinTransactionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ProfileForgetPinTransactionFragmentArgs profileForgetPinTransactionFragmentArgs = new ProfileForgetPinTransactionFragmentArgs();
        String str;
        // Same rule as fromBundle: an absent key gives "empty", a stored null throws
        // IllegalArgumentException.
        if (savedStateHandle.contains("status")) {
            str = (String) savedStateHandle.get("status");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "empty";
        }
        profileForgetPinTransactionFragmentArgs.arguments.put("status", str);
        return profileForgetPinTransactionFragmentArgs;
    }

    /**
     * Returns null only when the map lacks the key, which neither factory allows.
     */
    public String getStatus() {
        return (String) this.arguments.get("status");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileForgetPinTransactionFragmentArgs profileForgetPinTransactionFragmentArgs = (ProfileForgetPinTransactionFragmentArgs) obj;
        // Two instances are unequal if only one holds the key, even before their values are
        // compared.
        if (this.arguments.containsKey("status") != profileForgetPinTransactionFragmentArgs.arguments.containsKey("status")) {
            return false;
        }
        return getStatus() == null ? profileForgetPinTransactionFragmentArgs.getStatus() == null : getStatus().equals(profileForgetPinTransactionFragmentArgs.getStatus());
    }

    public int hashCode() {
        // A null status hashes to 31; otherwise the result is 31 plus the string's hash.
        return 31 + (getStatus() != null ? getStatus().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the stored value, or "empty" when the key is missing, so fromBundle on the
        // resulting Bundle gives an object equal to this one.
        if (this.arguments.containsKey("status")) {
            bundle.putString("status", (String) this.arguments.get("status"));
        } else {
            bundle.putString("status", "empty");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle, so fromSavedStateHandle on the result yields an equal instance.
        if (this.arguments.containsKey("status")) {
            savedStateHandle.set("status", (String) this.arguments.get("status"));
        } else {
            savedStateHandle.set("status", "empty");
        }
        return savedStateHandle;
    }

    public String toString() {
        return "ProfileForgetPinTransactionFragmentArgs{status=" + getStatus() + "}";
    }
}
