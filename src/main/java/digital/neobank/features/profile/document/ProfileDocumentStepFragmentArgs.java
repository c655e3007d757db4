/*
 * Holds the one required string argument, documentType, and converts it between a Bundle, a
 * SavedStateHandle and this object. fromBundle and fromSavedStateHandle are the only public ways
 * to build an instance. Each one reads the key, throws IllegalArgumentException if the key is
 * missing or its value is null, and stores the value in the private map. The getter, the two
 * converters, equals and hashCode all read that same map entry, so fromBundle(args.toBundle())
 * gives back an object equal to args.
 */
package digital.neobank.features.profile.document;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ProfileDocumentStepFragmentArgs implements NavArgs {
    /**
     * Stores argument values by argument name. The map is raw, so each getter casts the value back
     * to its declared type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * This constructor leaves the map empty, and both factories fill it before returning, so no
     * caller receives an instance without documentType.
     */
    @SuppressWarnings("unchecked")
    private ProfileDocumentStepFragmentArgs() {
    }

    private ProfileDocumentStepFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ProfileDocumentStepFragmentArgs fromBundle(Bundle bundle) {
        ProfileDocumentStepFragmentArgs __result = new ProfileDocumentStepFragmentArgs();
        // Presence and null are checked separately. A bundle whose documentType key maps to null
        // passes this test but is rejected just below, so both cases end in an exception.
        if (CoreUiHelpers.hasBundleKey(ProfileDocumentStepFragmentArgs.class, bundle, "documentType")) {
            String documentType;
            documentType = bundle.getString("documentType");
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("documentType", documentType);
        } else {
            throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ProfileDocumentStepFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        ProfileDocumentStepFragmentArgs __result = new ProfileDocumentStepFragmentArgs();
        // This mirrors fromBundle: contains is true even when the stored value is null, so the
        // null check that follows is still needed.
        if (savedStateHandle.contains("documentType")) {
            String documentType;
            documentType = savedStateHandle.get("documentType");
            if (documentType == null) {
                throw new IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("documentType", documentType);
        } else {
            throw new IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getDocumentType() {
        // This returns null only on an instance whose map lacks the key, and neither public
        // factory produces one.
        return (String) arguments.get("documentType");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present. A bundle built from a factory-made instance
        // therefore always passes fromBundle's presence and null checks.
        if (arguments.containsKey("documentType")) {
            String documentType = (String) arguments.get("documentType");
            __result.putString("documentType", documentType);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("documentType")) {
            String documentType = (String) arguments.get("documentType");
            __result.set("documentType", documentType);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileDocumentStepFragmentArgs that = (ProfileDocumentStepFragmentArgs) object;
        // Key presence is compared before the values, so two instances are equal only when they
        // have the same keys and equal strings.
        if (arguments.containsKey("documentType") != that.arguments.containsKey("documentType")) {
            return false;
        }
        if (getDocumentType() != null ? !getDocumentType().equals(that.getDocumentType()) : that.getDocumentType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, the hash is 31 plus the string's hash, or 31 when the value is absent.
        // For documentType "a" (hash 97) the result is 128.
        result = 31 * result + (getDocumentType() != null ? getDocumentType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileDocumentStepFragmentArgs{"
                + "documentType=" + getDocumentType()
                + "}";
    }
}
