/*
 * Carries one required, non-null String navigation argument, requestId, in a private map. The two
 * static factories read it from a SavedStateHandle or a Bundle and fail fast when it is absent or
 * null. toBundle and toSavedStateHandle write it back under the same key, so a round trip gives an
 * equal instance.
 */
package signature;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PickSignaturePhotoFragmentArgs implements NavArgs {
    /**
     * Holds at most the "requestId" entry, and only the factories and the private map constructor
     * fill it.
     */
    private final HashMap arguments = new HashMap();

    private PickSignaturePhotoFragmentArgs() {
    }

    public static PickSignaturePhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PickSignaturePhotoFragmentArgs pickSignaturePhotoFragmentArgs = new PickSignaturePhotoFragmentArgs();
        // A key that is missing and a key mapped to null are rejected separately, each with its
        // own IllegalArgumentException message.
        if (!savedStateHandle.contains("requestId")) {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        // The cast throws ClassCastException if the handle stores a non-String value under this
        // key.
        String str = (String) savedStateHandle.get("requestId");
        if (str == null) {
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }
        pickSignaturePhotoFragmentArgs.arguments.put("requestId", str);
        return pickSignaturePhotoFragmentArgs;
    }

    public static PickSignaturePhotoFragmentArgs fromBundle(Bundle bundle) {
        PickSignaturePhotoFragmentArgs pickSignaturePhotoFragmentArgs = new PickSignaturePhotoFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(PickSignaturePhotoFragmentArgs.class, bundle, "requestId")) {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString returns null when the stored value is not a String, so a wrongly typed
        // value is rejected by the null check below.
        String string = bundle.getString("requestId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }
        pickSignaturePhotoFragmentArgs.arguments.put("requestId", string);
        return pickSignaturePhotoFragmentArgs;
    }

    public String getRequestId() {
        // Returns null only when the map lacks the key, which the factories never allow.
        return (String) this.arguments.get("requestId");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The guard leaves the bundle empty when there is no entry, instead of writing a null
        // string.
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
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PickSignaturePhotoFragmentArgs pickSignaturePhotoFragmentArgs = (PickSignaturePhotoFragmentArgs) obj;
        // Presence is compared first, so an instance with a null-valued key and one with no key
        // stay unequal.
        if (this.arguments.containsKey("requestId") != pickSignaturePhotoFragmentArgs.arguments.containsKey("requestId")) {
            return false;
        }
        return getRequestId() == null ? pickSignaturePhotoFragmentArgs.getRequestId() == null : getRequestId().equals(pickSignaturePhotoFragmentArgs.getRequestId());
    }

    public int hashCode() {
        // For example, requestId "abc" gives 31 + 96354 = 96385, and a missing id gives 31.
        return 31 + (getRequestId() != null ? getRequestId().hashCode() : 0);
    }

    public String toString() {
        return "ProfileDocumentPickSignaturePhotoFragmentArgs{requestId=" + getRequestId() + "}";
    }

    /**
     * Copies the given map's entries into this instance's own map.
     */
    private PickSignaturePhotoFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
