/*
 * Wraps the required non-null String navigation argument requestId in a map and converts it
 * between Bundle, SavedStateHandle and typed access. Both factories throw IllegalArgumentException
 * when the key is absent or its value is null, so an instance they build always holds a non-null
 * requestId. toBundle and toSavedStateHandle copy the entry back under the same key, so the
 * argument survives a round trip unchanged.
 */
package milevia;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PickAddressPhotoFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private PickAddressPhotoFragmentArgs() {
        this.arguments = new HashMap();
    }

    private PickAddressPhotoFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static PickAddressPhotoFragmentArgs fromBundle(Bundle bundle) {
        PickAddressPhotoFragmentArgs pickAddressPhotoFragmentArgs = new PickAddressPhotoFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(PickAddressPhotoFragmentArgs.class, bundle, "requestId")) {
            // A key that is present but mapped to null is rejected separately from a missing key,
            // with its own message.
            String string = bundle.getString("requestId");
            if (string != null) {
                pickAddressPhotoFragmentArgs.arguments.put("requestId", string);
                return pickAddressPhotoFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }

    public static PickAddressPhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PickAddressPhotoFragmentArgs pickAddressPhotoFragmentArgs = new PickAddressPhotoFragmentArgs();
        if (savedStateHandle.contains("requestId")) {
            // The stored value is cast to String, so a value of another type raises
            // ClassCastException before the null check runs.
            String str = (String) savedStateHandle.get("requestId");
            if (str != null) {
                pickAddressPhotoFragmentArgs.arguments.put("requestId", str);
                return pickAddressPhotoFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null only if the map lacks the key, which the factories rule out.
     */
    public String getRequestId() {
        return (String) this.arguments.get("requestId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("requestId")) {
            bundle.putString("requestId", (String) this.arguments.get("requestId"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("requestId")) {
            savedStateHandle.set("requestId", (String) this.arguments.get("requestId"));
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            PickAddressPhotoFragmentArgs pickAddressPhotoFragmentArgs = (PickAddressPhotoFragmentArgs) obj;
            // Key presence is compared first, so an object holding the key never equals one
            // without it, even if both read as null.
            if (this.arguments.containsKey("requestId") != pickAddressPhotoFragmentArgs.arguments.containsKey("requestId")) {
                return false;
            }
            // Null-safe string comparison: two null ids match, and otherwise String.equals
            // decides.
            if (getRequestId() == null ? pickAddressPhotoFragmentArgs.getRequestId() == null : getRequestId().equals(pickAddressPhotoFragmentArgs.getRequestId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // An id of "abc" gives 31 + "abc".hashCode(), that is 31 + 96354 = 96385; a null id gives
        // 31.
        return 31 + (getRequestId() != null ? getRequestId().hashCode() : 0);
    }

    public String toString() {
        return "ProfileDocumentPickAddressPhotoFragmentArgs{requestId=" + getRequestId() + "}";
    }
}
