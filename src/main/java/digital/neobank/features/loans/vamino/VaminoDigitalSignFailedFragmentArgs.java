/*
 * Carries the single message argument of the digital-sign-failed screen between navigation and
 * saved state. Instances are built by fromBundle or fromSavedStateHandle, which require the key to
 * be present, and are converted back with toBundle or toSavedStateHandle.
 */
package digital.neobank.features.loans.vamino;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class VaminoDigitalSignFailedFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private VaminoDigitalSignFailedFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static VaminoDigitalSignFailedFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        VaminoDigitalSignFailedFragmentArgs __result = new VaminoDigitalSignFailedFragmentArgs();
        if (savedStateHandle.contains("message")) {
            // Only the key is checked, not the value, so a message that is present but null is
            // stored and getMessage then returns null.
            String message = (String) savedStateHandle.get("message");
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VaminoDigitalSignFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VaminoDigitalSignFailedFragmentArgs __result = new VaminoDigitalSignFailedFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(VaminoDigitalSignFailedFragmentArgs.class, bundle, "message")) {
            String message;
            // bundle.getString returns null when the value is not a String, and that null is
            // stored as is.
            message = bundle.getString("message");
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Copies the message only if the key exists. A stored null is still written, as a null
        // string entry.
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.putString("message", message);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.set("message", message);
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
        VaminoDigitalSignFailedFragmentArgs that =
                (VaminoDigitalSignFailedFragmentArgs) object;
        // Key presence is compared before the null-aware value comparison. Two instances are equal
        // only if both hold or both lack the key and their messages are equal or both null.
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        return getMessage() != null ? getMessage().equals(that.getMessage()) : that.getMessage() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null message contributes 0 and gives a hash of 31. Otherwise the result is 31 plus the
        // string's hash.
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "VaminoDigitalSignFailedFragmentArgs{"
                + "message=" + getMessage()
                + "}";
    }

    @SuppressWarnings("unchecked")
    private VaminoDigitalSignFailedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
