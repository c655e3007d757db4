/*
 * Carries one required navigation argument, response, of type InternetValidationResponse, in a
 * private map. fromBundle and fromSavedStateHandle rebuild an instance and throw when the key is
 * missing or holds null. toBundle and toSavedStateHandle write the value back under the same key.
 * equals, hashCode and toString all read the value through getResponse.
 */
package digital.neobank.features.internetPackage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import digital.neobank.core.util.CoreUiHelpers;

public class InternetPackageSelectOperatorFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value; the factories put only a non-null response into it.
     */
    private final HashMap arguments = new HashMap();

    private InternetPackageSelectOperatorFragmentArgs() {
    }

    /**
     * Copies the given entries into this instance's own map, so later changes to the caller's map
     * do not reach it.
     */
    private InternetPackageSelectOperatorFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static InternetPackageSelectOperatorFragmentArgs fromBundle(Bundle bundle) {
        InternetPackageSelectOperatorFragmentArgs internetPackageSelectOperatorFragmentArgs = new InternetPackageSelectOperatorFragmentArgs();
        // A false result from hasBundleKey leads to the missing-argument exception at the end of
        // the method.
        if (CoreUiHelpers.hasBundleKey(InternetPackageSelectOperatorFragmentArgs.class, bundle, "response")) {
            // This is a type gate on the declared class, not on the value. Unless
            // InternetValidationResponse is Parcelable or Serializable, the value is not read and
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(InternetValidationResponse.class) || Serializable.class.isAssignableFrom(InternetValidationResponse.class)) {
                // Unchecked cast of the Object from Bundle.get; a value of another type under this
                // key throws ClassCastException.
                InternetValidationResponse internetValidationResponse = (InternetValidationResponse) bundle.get("response");
                if (internetValidationResponse != null) {
                    internetPackageSelectOperatorFragmentArgs.arguments.put("response", internetValidationResponse);
                    return internetPackageSelectOperatorFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(InternetValidationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same missing and null rules as fromBundle, without the type gate; the unchecked cast can
     * throw ClassCastException for a wrongly typed entry.
     */
    public static InternetPackageSelectOperatorFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InternetPackageSelectOperatorFragmentArgs internetPackageSelectOperatorFragmentArgs = new InternetPackageSelectOperatorFragmentArgs();
        if (savedStateHandle.contains("response")) {
            InternetValidationResponse internetValidationResponse = (InternetValidationResponse) savedStateHandle.get("response");
            if (internetValidationResponse != null) {
                internetPackageSelectOperatorFragmentArgs.arguments.put("response", internetValidationResponse);
                return internetPackageSelectOperatorFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InternetPackageSelectOperatorFragmentArgs internetPackageSelectOperatorFragmentArgs = (InternetPackageSelectOperatorFragmentArgs) obj;
        // Comparing presence first keeps a missing key apart from a key mapped to null.
        if (this.arguments.containsKey("response") != internetPackageSelectOperatorFragmentArgs.arguments.containsKey("response")) {
            return false;
        }
        if (getResponse() == null ? internetPackageSelectOperatorFragmentArgs.getResponse() != null : !getResponse().equals(internetPackageSelectOperatorFragmentArgs.getResponse())) {
            return false;
        }
        return true;
    }

    public InternetValidationResponse getResponse() {
        return (InternetValidationResponse) this.arguments.get("response");
    }

    @Override
    public int hashCode() {
        // 31 plus the response hash, so an absent response hashes to 31.
        return 31 + (getResponse() != null ? getResponse().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("response")) {
            InternetValidationResponse internetValidationResponse = (InternetValidationResponse) this.arguments.get("response");
            // Parcelable is tried first; a null value also takes this branch because casting null
            // succeeds.
            if (Parcelable.class.isAssignableFrom(InternetValidationResponse.class) || internetValidationResponse == null) {
                bundle.putParcelable("response", (Parcelable) Parcelable.class.cast(internetValidationResponse));
            } else if (Serializable.class.isAssignableFrom(InternetValidationResponse.class)) {
                bundle.putSerializable("response", (Serializable) Serializable.class.cast(internetValidationResponse));
            } else {
                // Thrown only when the type is neither Parcelable nor Serializable, the same
                // condition under which fromBundle refuses to read it.
                throw new UnsupportedOperationException(InternetValidationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirror of toBundle, writing the same key into a new SavedStateHandle so fromSavedStateHandle
     * can read it back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("response")) {
            InternetValidationResponse internetValidationResponse = (InternetValidationResponse) this.arguments.get("response");
            if (Parcelable.class.isAssignableFrom(InternetValidationResponse.class) || internetValidationResponse == null) {
                savedStateHandle.set("response", (Parcelable) Parcelable.class.cast(internetValidationResponse));
            } else if (Serializable.class.isAssignableFrom(InternetValidationResponse.class)) {
                savedStateHandle.set("response", (Serializable) Serializable.class.cast(internetValidationResponse));
            } else {
                throw new UnsupportedOperationException(InternetValidationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // An absent response prints as null.
        return "InternetPackageSelectOperatorFragmentArgs{response=" + getResponse() + "}";
    }
}
