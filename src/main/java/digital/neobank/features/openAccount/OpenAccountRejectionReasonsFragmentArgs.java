/*
 * Holds the one required navigation argument of the rejection-reasons screen, a
 * GetLastOpenAccountResponse, and converts it between Bundle, SavedStateHandle and this object.
 * Reading throws IllegalArgumentException when the key is missing or null. Writing stores the
 * value as Parcelable when the class allows it, otherwise as Serializable, and throws
 * UnsupportedOperationException if it is neither.
 */
package digital.neobank.features.openAccount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.io.Serializable;
import java.util.HashMap;

public class OpenAccountRejectionReasonsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap<>();

    private OpenAccountRejectionReasonsFragmentArgs() {
    }

    private OpenAccountRejectionReasonsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static OpenAccountRejectionReasonsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OpenAccountRejectionReasonsFragmentArgs result = new OpenAccountRejectionReasonsFragmentArgs();
        // No default exists, so a missing key is an error rather than a fallback.
        if (!savedStateHandle.contains("response")) {
            throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
        }
        GetLastOpenAccountResponse response = savedStateHandle.get("response");
        // A key that is present but holds null is rejected as well, so any instance returned holds
        // a non-null response.
        if (response == null) {
            throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("response", response);
        return result;
    }

    public static OpenAccountRejectionReasonsFragmentArgs fromBundle(Bundle bundle) {
        OpenAccountRejectionReasonsFragmentArgs result = new OpenAccountRejectionReasonsFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(OpenAccountRejectionReasonsFragmentArgs.class, bundle, "response")) {
            throw new IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue");
        }
        // Checks at run time that the class can be stored in a Bundle, before the value is read.
        // The check throws if the class implements neither interface.
        if (!Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class)
                && !Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
            throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The untyped value is cast, so a value of another class stored under this key throws
        // ClassCastException.
        GetLastOpenAccountResponse response = (GetLastOpenAccountResponse) bundle.get("response");
        if (response == null) {
            throw new IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("response", response);
        return result;
    }

    /**
     * Non-null on any instance built by the two factories, because both reject a missing or null
     * value.
     */
    public GetLastOpenAccountResponse getResponse() {
        return (GetLastOpenAccountResponse) arguments.get("response");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("response")) {
            GetLastOpenAccountResponse response = (GetLastOpenAccountResponse) arguments.get("response");
            // A null value also takes the Parcelable branch, since Parcelable.class.cast(null)
            // returns null and so needs no type check.
            if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || response == null) {
                bundle.putParcelable("response", Parcelable.class.cast(response));
            } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
                bundle.putSerializable("response", Serializable.class.cast(response));
            } else {
                throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        // If the key were absent, the handle would come back empty. The factories always put it,
        // so that does not happen for instances they build.
        if (arguments.containsKey("response")) {
            GetLastOpenAccountResponse response = (GetLastOpenAccountResponse) arguments.get("response");
            if (Parcelable.class.isAssignableFrom(GetLastOpenAccountResponse.class) || response == null) {
                result.set("response", Parcelable.class.cast(response));
            } else if (Serializable.class.isAssignableFrom(GetLastOpenAccountResponse.class)) {
                result.set("response", Serializable.class.cast(response));
            } else {
                throw new UnsupportedOperationException(GetLastOpenAccountResponse.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenAccountRejectionReasonsFragmentArgs that = (OpenAccountRejectionReasonsFragmentArgs) object;
        // Presence is compared first, then the responses by their own equals, with two nulls
        // counting as equal.
        if (arguments.containsKey("response") != that.arguments.containsKey("response")) {
            return false;
        }
        if (getResponse() != null ? !getResponse().equals(that.getResponse()) : that.getResponse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the response's hash: 31 when the response is null, and for example
        // 31+7=38 when it hashes to 7.
        result = 31 * result + (getResponse() != null ? getResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OpenAccountRejectionReasonsFragmentArgs{response=" + getResponse() + "}";
    }
}
