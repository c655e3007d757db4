/*
 * Holds the required, non-null String navigation argument requestId in a private map and converts
 * it to and from a Bundle or a SavedStateHandle. Instances come only from fromBundle or
 * fromSavedStateHandle. Both reject a missing key and a null value with IllegalArgumentException,
 * each with its own message. Equality, hashing and toString depend on requestId alone.
 */
package profile.passport.nav;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PickPassportPhotoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PickPassportPhotoFragmentArgs() {
    }

    private PickPassportPhotoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static PickPassportPhotoFragmentArgs fromBundle(Bundle bundle) {
        PickPassportPhotoFragmentArgs __result = new PickPassportPhotoFragmentArgs();
        // A key present but mapped to null passes this check and is caught by the null test below,
        // so the two messages tell a missing argument from a null one.
        if (CoreUiHelpers.hasBundleKey(PickPassportPhotoFragmentArgs.class, bundle, "requestId")) {
            String requestId = bundle.getString("requestId");
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("requestId", requestId);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }

    public static PickPassportPhotoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PickPassportPhotoFragmentArgs __result = new PickPassportPhotoFragmentArgs();
        if (savedStateHandle.contains("requestId")) {
            // The cast throws ClassCastException if the handle holds a non-String under this key.
            String requestId = (String) savedStateHandle.get("requestId");
            if (requestId != null) {
                __result.arguments.put("requestId", requestId);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }

    public String getRequestId() {
        // Returns the stored reference, which is non-null for any instance the factories built.
        return (String) this.arguments.get("requestId");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("requestId")) {
            // The converters write the key the factories read, so a round trip through either form
            // gives an equal instance.
            __result.putString("requestId", (String) this.arguments.get("requestId"));
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("requestId")) {
            __result.set("requestId", (String) this.arguments.get("requestId"));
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
        PickPassportPhotoFragmentArgs that = (PickPassportPhotoFragmentArgs) object;
        // Presence must match first. requestId is then compared with String.equals, and two nulls
        // count as equal.
        if (this.arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
            return false;
        }
        if (getRequestId() != null) {
            if (!getRequestId().equals(that.getRequestId())) {
                return false;
            }
        } else if (that.getRequestId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, requestId "a" hashes to 31 + 97 = 128.
        return (31 * 1) + (getRequestId() != null ? getRequestId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProfileDocumentPickPassportPhotoFragmentArgs{requestId=" + getRequestId() + "}";
    }
}
